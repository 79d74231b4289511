-- Game page (page 6), its player: the countries and categories the station list is filtered by,
-- the stations, and the settings rows the player reads. They come from the two radio update
-- scripts (15 radio_stuff: tables, lists, settings; 16 radiosql1: stations), so the bundled
-- database and an upgraded one hold the same. Ids the page relies on: country 1 All,
-- 2 Favorites, 5 MusicVideos (device media), category 1 All, 8 MusicVideos.
-- The stations are the tone streams of the stand-in in stubs/radiostream on this machine
-- (country Local, category Tones: the def_fil_* ids 3 and 2).
.read src/main/res/raw/radio_stuff
.read src/main/res/raw/radiosql1
