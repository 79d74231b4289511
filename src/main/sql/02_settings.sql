-- The bundled database cesdeng: settings. Each src/main/sql file is run in name order by build-resources.sh.
CREATE TABLE tbl_settings (settingname TEXT NOT NULL, valuetxt TEXT NOT NULL DEFAULT '');
-- dbupdate: the number of the update script upgradeDatabase runs next (0: none).
INSERT INTO tbl_settings (settingname, valuetxt) VALUES
 ('dbupdate', '0'),
 ('scinumber', '0'),
 ('decformat', '4'),
 ('priceupdate', '');
