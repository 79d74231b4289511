-- Game page (page 6): puzzles, the game in progress and the page's settings (its player's
-- tables and settings are in 09_media.sql).
-- A puzzle is a full solution grid, one row per row: snumbers holds the row's values in groups
-- ("1,2|3,4" for size 2, "1,2,3|4,5,6" for size 6, three groups of three for size 9); the page
-- picks the given cells itself. game_type is 'letters' or, for the picture styles, the style
-- last played on it ('number' at first). gamecreate = 'usercreated' marks downloaded games.
CREATE TABLE tbl_suokudo (isolution INTEGER NOT NULL, rownumber TEXT NOT NULL, snumbers TEXT NOT NULL, slnnumbers TEXT NOT NULL DEFAULT '', compnumids TEXT NOT NULL DEFAULT '', gamelevel TEXT NOT NULL DEFAULT '', game_type TEXT NOT NULL, game_size TEXT NOT NULL, gamecreate TEXT NOT NULL DEFAULT '', UNIQUE (isolution, rownumber));
-- The game in progress: the puzzle's rows, the given cell ids, the solution and the entered
-- values (cnumbers, comma lists), the level (gametype) and the minutes played.
CREATE TABLE tbl_suokudosln (isolution INTEGER NOT NULL, rownumber TEXT NOT NULL, snumbers TEXT NOT NULL, slnnumbers TEXT NOT NULL, compnumids TEXT NOT NULL, gametype TEXT NOT NULL DEFAULT '', cnumbers TEXT, elapsedtime TEXT NOT NULL DEFAULT '0');
-- The puzzles: the same script the page runs when tbl_suokudo is empty.
.read src/main/res/raw/sudupdate
-- Settings the game reads.
INSERT INTO tbl_settings (settingname, valuetxt) VALUES
 ('astr_level', 'fair'),
 ('bstr_size', '3x3'),
 ('cstr_spin_style', 'Numbers'),
 ('dstr_game_control', '0'),
 ('suotough', '18'),
 ('delete_one', '0'),
 ('durationtime', '1000');
