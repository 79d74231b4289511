-- Calculator page: physical constants (CODATA 2018; the SI defining constants are exact).
-- They are rows of tbl_unitnames in group 50, which has no tbl_unitgroups row, so the unit
-- converter does not list them; the calculator lists every unit name with the highest groups first.
INSERT INTO tbl_unitnames (intgroup, fld_txtunitname1, intconvert) VALUES
 (50, 'Avogadro constant NA (1/mol)', 6.02214076e23),
 (50, 'Molar gas constant R (J/mol K)', 8.314462618),
 (50, 'Molar gas constant R (L atm/mol K)', 0.082057366),
 (50, 'Boltzmann constant k (J/K)', 1.380649e-23),
 (50, 'Faraday constant F (C/mol)', 96485.33212),
 (50, 'Planck constant h (J s)', 6.62607015e-34),
 (50, 'Speed of light in vacuum c (m/s)', 299792458),
 (50, 'Elementary charge e (C)', 1.602176634e-19),
 (50, 'Electron mass me (kg)', 9.1093837015e-31),
 (50, 'Proton mass mp (kg)', 1.67262192369e-27),
 (50, 'Atomic mass constant u (kg)', 1.66053906660e-27),
 (50, 'Vacuum permittivity e0 (F/m)', 8.8541878128e-12),
 (50, 'Stefan-Boltzmann constant (W/m2 K4)', 5.670374419e-8),
 (50, 'Newtonian gravitation constant G (m3/kg s2)', 6.67430e-11),
 (50, 'Rydberg constant (1/m)', 10973731.568160),
 (50, 'Bohr radius a0 (m)', 5.29177210903e-11),
 (50, 'Standard acceleration of gravity g (m/s2)', 9.80665),
 (50, 'Standard atmosphere (Pa)', 101325),
 (50, 'Molar volume of ideal gas at 273.15 K, 101.325 kPa (L/mol)', 22.41396954);
