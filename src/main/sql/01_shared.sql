-- Tables that several pages share; their rows come in the pages' own files.
-- Unit groups and units (unit converter; the calculator's constants are units too).
CREATE TABLE tbl_unitgroups (intgroup INTEGER NOT NULL, fld_groupname TEXT NOT NULL, intdisplay INTEGER NOT NULL DEFAULT 1);
-- intconvert holds a factor, or one of four temperature formulas, as text (read back with getString, which
-- would give a REAL only to 6 digits).
CREATE TABLE tbl_unitnames (autonum INTEGER, intgroup INTEGER NOT NULL, fld_txtunitname1 TEXT NOT NULL, fld_txtunitname2 TEXT NOT NULL DEFAULT '', intconvert TEXT, intdisplay INTEGER NOT NULL DEFAULT 1, favorite INTEGER NOT NULL DEFAULT 0);
-- Equations and documents: column 1 is the name shown, column 3 the image file name.
CREATE TABLE tblcalsolvers (iautoid INTEGER PRIMARY KEY, calsolvers TEXT NOT NULL, icalnamerefernce INTEGER NOT NULL, imagename TEXT NOT NULL);
