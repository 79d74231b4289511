-- Game page (page 6): puzzles, the game in progress, the page's settings, and the station tables
-- of its player.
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
-- Settings the page reads. The five filter rows stay in this order: the page reads them by
-- position (country id, category id, then connect time in seconds).
INSERT INTO tbl_settings (settingname, valuetxt) VALUES
 ('astr_level', 'fair'),
 ('bstr_size', '3x3'),
 ('cstr_spin_style', 'Numbers'),
 ('dstr_game_control', '0'),
 ('suotough', '18'),
 ('delete_one', '0'),
 ('durationtime', '1000'),
 ('currposition', '0'),
 ('randomplay', '0'),
 ('contplay', '0'),
 ('player_status', '0'),
 ('current_display', '0'),
 ('rcur_title', '-99'),
 ('rdcur_track', ''),
 ('def_fil_country', '3'),
 ('def_fil_cat', '2'),
 ('usr_fil_country', '-99'),
 ('usr_fil_cat', '-99'),
 ('conect_duration', '25');
-- Stations and media files of the player; the views list them with the display name first and
-- the stream address or file path in column 4.
CREATE TABLE tbl_country (iautoid INTEGER PRIMARY KEY, country TEXT NOT NULL);
CREATE TABLE tbl_categories (iautoid INTEGER PRIMARY KEY, category TEXT NOT NULL);
CREATE TABLE tbl_radio (iautoid INTEGER PRIMARY KEY, device TEXT NOT NULL DEFAULT '', country INTEGER, category INTEGER, location TEXT NOT NULL DEFAULT '', station TEXT NOT NULL DEFAULT '', year TEXT NOT NULL DEFAULT '', duration TEXT NOT NULL DEFAULT '', album TEXT NOT NULL DEFAULT '', artist TEXT NOT NULL DEFAULT '', favorite INTEGER NOT NULL DEFAULT 0);
CREATE VIEW vw_station AS SELECT location, country, category, iautoid, station FROM tbl_radio;
CREATE VIEW vw_station_fav AS SELECT location, country, category, iautoid, station FROM tbl_radio WHERE favorite = 1;
CREATE VIEW vw_categories AS SELECT category FROM tbl_categories ORDER BY category;
