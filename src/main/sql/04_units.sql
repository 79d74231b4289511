-- Unit converter (page 2): unit groups, units and the views of the user's own units.
-- A unit is a conversion "A to B": a value in A times intconvert is the value in B.
-- Favorites (38) lists the units flagged favorite = 1; User Defined (19) holds the user's units.
INSERT INTO tbl_unitgroups (intgroup, fld_groupname, intdisplay) VALUES
 (1, 'Length', 1),
 (2, 'Mass', 1),
 (3, 'Temperature', 1),
 (4, 'Pressure', 1),
 (5, 'Volume', 1),
 (6, 'Energy', 1),
 (19, 'User Defined', 1),
 (38, 'Favorites', 1);
INSERT INTO tbl_unitnames (autonum, intgroup, fld_txtunitname1, fld_txtunitname2, intconvert, intdisplay, favorite) VALUES
 (1, 1, 'Meters to Feet', 'm-ft', 3.280839895, 1, 0),
 (2, 1, 'Feet to Meters', 'ft-m', 0.3048, 1, 0),
 (3, 1, 'Inches to Centimeters', 'in-cm', 2.54, 1, 0),
 (4, 1, 'Miles to Kilometers', 'mi-km', 1.609344, 1, 0),
 (5, 1, 'Meters to Millimeters', 'm-mm', 1000, 1, 0),
 (6, 2, 'Kilograms to Pounds', 'kg-lb', 2.204622622, 1, 0),
 (7, 2, 'Pounds to Kilograms', 'lb-kg', 0.45359237, 1, 0),
 (8, 2, 'Kilograms to Grams', 'kg-g', 1000, 1, 0),
 (9, 2, 'Ounces to Grams', 'oz-g', 28.349523125, 1, 0),
 (10, 3, 'Celsius to Fahrenheit', 'C-F', '(9/5)*X + 32', 1, 0),
 (11, 3, 'Kelvin to Fahrenheit', 'K-F', '(9/5)*(X - 273.15) + 32', 1, 0),
 (12, 3, 'Celsius to Rankine', 'C-R', '(9/5)*(X + 273.15)', 1, 0),
 (13, 3, 'Kelvin to Celsius', 'K-C', 'X - 273.15', 1, 0),
 (14, 4, 'Atmospheres to Pascals', 'atm-Pa', 101325, 1, 0),
 (15, 4, 'Bars to Pascals', 'bar-Pa', 100000, 1, 0),
 (16, 4, 'Psi to Kilopascals', 'psi-kPa', 6.894757293, 1, 0),
 (17, 4, 'Atmospheres to Psi', 'atm-psi', 14.69594878, 1, 0),
 (18, 5, 'Liters to Cubic Meters', 'L-m3', 0.001, 1, 0),
 (19, 5, 'US Gallons to Liters', 'gal-L', 3.785411784, 1, 0),
 (20, 5, 'Cubic Feet to Liters', 'ft3-L', 28.316846592, 1, 0),
 (21, 6, 'Calories to Joules', 'cal-J', 4.184, 1, 0),
 (22, 6, 'BTU to Kilojoules', 'BTU-kJ', 1.05505585, 1, 0),
 (23, 6, 'Kilowatt Hours to Megajoules', 'kWh-MJ', 3.6, 1, 0),
 (24, 6, 'Electronvolts to Joules', 'eV-J', 1.602176634E-19, 1, 0);
-- The user's own units: [0] factor, [1] name (the Open Saved Unit dialog).
CREATE VIEW vw_user_value AS SELECT intconvert, fld_txtunitname1 FROM tbl_unitnames WHERE intgroup = 19;
CREATE VIEW vw_userdefined AS SELECT fld_txtunitname1 FROM tbl_unitnames WHERE intgroup = 19 ORDER BY fld_txtunitname1;
