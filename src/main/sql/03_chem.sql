-- Chemical data (chemical data page and calculator) and the documents of the document viewer.
-- Column names are the ones the code reads (brackets: they hold '.', '/', '(', '^', '@', '°').
-- Each table has its key column first, so the page's views are plain selects over the tables.
-- Values at about 20-25 °C and 1 atm unless a column says otherwise.

-- Periodic table (key ElementName).
CREATE TABLE peridiocdata ([ElementName] TEXT NOT NULL, [AtomicSymbol] TEXT, [AtomicNo.] INTEGER, [YearDiscovered] TEXT, [AtomicMass] REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL, [StateatRoomTemp] TEXT, [Densityg/ml] REAL, [Electronegativity(Pauling)] REAL, [ElectronAffinity(eV)] REAL, [CommonOxidationStates] TEXT, [IonsCommonlyFormed] TEXT, [ElectronConfiguration] TEXT, [AtomicRadius(Å)] REAL, [IonicRadius(Å)] TEXT, [CovalentRadius(Å)] REAL, [AtomicVolume(cm^3mol)] REAL, [CrystalStructure] TEXT, [ElectricalConductivity(mhocm)] TEXT, [SpecificHeat(J/gK)] REAL, [HeatofFusion(kJ/mol)] REAL, [HeatofVaporization(kJ/mol)] REAL, [ThermalConductivity(W/(mK))] REAL, [mg/kginEarthscrust] REAL, [SourceFrom] TEXT, [ChemicalStructure] TEXT, [Usedfor/in] TEXT, [HydridesPossible] TEXT, [OxidesPossible] TEXT);
INSERT INTO peridiocdata ([ElementName], [AtomicSymbol], [AtomicNo.], [YearDiscovered], [AtomicMass], [MeltingPoint°C], [BoilingPoint°C], [StateatRoomTemp], [Densityg/ml], [Electronegativity(Pauling)], [ElectronAffinity(eV)], [CommonOxidationStates], [IonsCommonlyFormed], [ElectronConfiguration], [AtomicRadius(Å)], [IonicRadius(Å)], [CovalentRadius(Å)], [AtomicVolume(cm^3mol)], [CrystalStructure], [ElectricalConductivity(mhocm)], [SpecificHeat(J/gK)], [HeatofFusion(kJ/mol)], [HeatofVaporization(kJ/mol)], [ThermalConductivity(W/(mK))], [mg/kginEarthscrust], [SourceFrom], [ChemicalStructure], [Usedfor/in], [HydridesPossible], [OxidesPossible]) VALUES
 ('Hydrogen', 'H', 1, '1766', 1.008, -259.14, -252.87, 'Gas', 0.0000899, 2.20, 0.754, '+1, -1', 'H+, H-', '1s1', 0.53, 'H- 2.08', 0.31, 14.1, 'Hexagonal', 'none (gas)', 14.304, 0.117, 0.904, 0.1805, 1400, 'Water and natural gas (steam reforming, electrolysis)', 'Diatomic molecule H2', 'Ammonia synthesis, hydrogenation, fuel', 'H2', 'H2O, H2O2'),
 ('Oxygen', 'O', 8, '1774', 15.999, -218.79, -182.96, 'Gas', 0.001429, 3.44, 1.461, '-2', 'O2-', '1s2 2s2 2p4', 0.48, 'O2- 1.40', 0.66, 14.0, 'Cubic', 'none (gas)', 0.918, 0.444, 6.82, 0.02658, 461000, 'Fractional distillation of liquid air', 'Diatomic molecule O2', 'Steel making, welding, medicine, oxidiser', 'H2O, H2O2', 'O2, O3'),
 ('Iron', 'Fe', 26, 'Ancient', 55.845, 1538, 2862, 'Solid', 7.874, 1.83, 0.151, '+2, +3', 'Fe2+, Fe3+', '[Ar] 3d6 4s2', 1.56, 'Fe2+ 0.78, Fe3+ 0.645', 1.32, 7.1, 'Body-centred cubic', '1.03E+05', 0.449, 13.81, 340, 80.4, 56300, 'Haematite and magnetite ores (blast furnace)', 'Metallic lattice', 'Steel, cast iron, magnets, catalysts', 'FeH2 (unstable)', 'FeO, Fe2O3, Fe3O4');

-- General chemical data (key CompoundFormula). The headings are shifted by one against the
-- data, as translateColumnNames relabels them: CompoundFormula holds the name, MolecularWeight
-- the formula, CompoundColour the molecular weight, and so on to Column10 (other reagents)
-- and Column11 (extra information).
CREATE TABLE gen_chem_data ([CompoundFormula] TEXT NOT NULL, [MolecularWeight] TEXT, [CompoundColour] REAL, [CompoundCrystallineForm] TEXT, [CompoundSpecificGravity] TEXT, [CompoundMeltingPoint(oC)] REAL, [CompoundBoilingPoint(oC)] TEXT, [CompoundSolubility100partscoldwater] TEXT, [CompoundSolubility100partshotwater] TEXT, [CompoundSolubility100partsotherreagents] TEXT, [Column10] TEXT, [Column11] TEXT);
INSERT INTO gen_chem_data ([CompoundFormula], [MolecularWeight], [CompoundColour], [CompoundCrystallineForm], [CompoundSpecificGravity], [CompoundMeltingPoint(oC)], [CompoundBoilingPoint(oC)], [CompoundSolubility100partscoldwater], [CompoundSolubility100partshotwater], [CompoundSolubility100partsotherreagents], [Column10], [Column11]) VALUES
 ('Sodium chloride', 'NaCl', 58.44, 'colourless', 'cubic', 2.165, '801', '1413', '35.7 (0 °C)', '39.1 (100 °C)', 'sl. s. alcohol', 'rock salt, halite'),
 ('Potassium nitrate', 'KNO3', 101.10, 'colourless', 'orthorhombic', 2.109, '334', 'decomposes 400', '13.3 (0 °C)', '247 (100 °C)', 'sl. s. alcohol', 'saltpetre, oxidiser'),
 ('Calcium carbonate', 'CaCO3', 100.09, 'white', 'hexagonal (calcite)', 2.711, 'decomposes 825', '-', '0.0014 (25 °C)', '0.0018 (75 °C)', 's. acids with CO2', 'limestone, chalk, marble');

-- Gas data (key GasName), at 20 °C and 1 atm.
CREATE TABLE gasdata ([GasName] TEXT NOT NULL, [Density(kg/m^3)] REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL, [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL, [SpecificHeatCv(KJ/kgK)] REAL);
INSERT INTO gasdata ([GasName], [Density(kg/m^3)], [MeltingPoint°C], [BoilingPoint°C], [ThermalConductivity(W/mK)], [SpecificHeatCapacity(KJ/KgK)], [SpecificHeatCv(KJ/kgK)]) VALUES
 ('Nitrogen', 1.165, -210.0, -195.8, 0.0258, 1.040, 0.743),
 ('Oxygen', 1.331, -218.8, -183.0, 0.0266, 0.919, 0.659),
 ('Carbon dioxide', 1.842, -56.6, -78.5, 0.0166, 0.844, 0.655);

-- Liquids data (key LiquidName), at 20-25 °C.
CREATE TABLE liquids_data ([LiquidName] TEXT NOT NULL, [Density(kg/m^3)] REAL, [MeltingPointoC] REAL, [BoilingPointoC] REAL, [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL);
INSERT INTO liquids_data ([LiquidName], [Density(kg/m^3)], [MeltingPointoC], [BoilingPointoC], [ThermalConductivity(W/mK)], [SpecificHeatCapacity(KJ/KgK)]) VALUES
 ('Water', 998, 0, 100, 0.598, 4.182),
 ('Ethanol', 789, -114.1, 78.4, 0.171, 2.44),
 ('Benzene', 876, 5.5, 80.1, 0.141, 1.74);

-- Physical data of organic compounds (key Formula, which holds the name; CompoundName holds the
-- formula, as translateColumnNames relabels them). Enthalpy and Gibbs energy: ideal gas.
CREATE TABLE physorgdata ([Formula] TEXT NOT NULL, [CompoundName] TEXT, [MolecularWeight] REAL, [NormalFreezingPoint(oC)] REAL, [NormalBoilingPoint(oC)] REAL, [CriticalTemperature(K)] REAL, [CriticalPressure(bar)] REAL, [CriticalVolume(m^3/Mol)] REAL, [LiquidDensity(kg/m^3)] REAL, [ReferenceTemperatureforLiquidDensity(°C)] REAL, [Heatofvaporisationatnormalboilingpoint(J/Mol)] REAL, [StdEnthalyofformation@298K(kJ/mol)] REAL, [StdGibbsenergyofformation@298K(kJ/mol)] REAL);
INSERT INTO physorgdata ([Formula], [CompoundName], [MolecularWeight], [NormalFreezingPoint(oC)], [NormalBoilingPoint(oC)], [CriticalTemperature(K)], [CriticalPressure(bar)], [CriticalVolume(m^3/Mol)], [LiquidDensity(kg/m^3)], [ReferenceTemperatureforLiquidDensity(°C)], [Heatofvaporisationatnormalboilingpoint(J/Mol)], [StdEnthalyofformation@298K(kJ/mol)], [StdGibbsenergyofformation@298K(kJ/mol)]) VALUES
 ('Methanol', 'CH4O', 32.042, -97.7, 64.7, 512.6, 80.9, 0.000118, 791, 20, 35270, -200.9, -162.3),
 ('Ethanol', 'C2H6O', 46.069, -114.1, 78.3, 513.9, 61.4, 0.000167, 789, 20, 38560, -234.8, -167.9),
 ('Benzene', 'C6H6', 78.114, 5.5, 80.1, 562.2, 48.9, 0.000259, 879, 20, 30720, 82.9, 129.7);

-- Organic data (key CompoundName); solubility in parts per 100 parts of solvent.
CREATE TABLE organicdata ([CompoundName] TEXT NOT NULL, [MolecularWeight] REAL, [FormandColour] TEXT, [CompoundSpecificGravity] REAL, [CompoundMeltingPoint(oC)] TEXT, [CompoundBoilingPoint(oC)] TEXT, [CompoundSolubility100partscoldwater] TEXT, [CompoundSolubility100partsAlcohol] TEXT, [CompoundSolubility100partsEther] TEXT);
INSERT INTO organicdata ([CompoundName], [MolecularWeight], [FormandColour], [CompoundSpecificGravity], [CompoundMeltingPoint(oC)], [CompoundBoilingPoint(oC)], [CompoundSolubility100partscoldwater], [CompoundSolubility100partsAlcohol], [CompoundSolubility100partsEther]) VALUES
 ('Acetic acid', 60.05, 'colourless liquid', 1.049, '16.6', '117.9', 'miscible', 'miscible', 'miscible'),
 ('Urea', 60.06, 'white tetragonal crystals', 1.323, '132.7', 'decomposes', '108 (20 °C)', '5.4', 'insoluble'),
 ('Benzoic acid', 122.12, 'white monoclinic leaflets', 1.266, '122.4', '249.2', '0.34 (25 °C)', 'very soluble', 'very soluble');

-- Solids data (key SolidName), at 20-25 °C.
CREATE TABLE solidsdata ([SolidName] TEXT NOT NULL, [Density(kg/m^3)] REAL, [MeltingPoint°C] REAL, [BoilingPoint°C] REAL, [ThermalConductivity(W/mK)] REAL, [SpecificHeatCapacity(KJ/KgK)] REAL);
INSERT INTO solidsdata ([SolidName], [Density(kg/m^3)], [MeltingPoint°C], [BoilingPoint°C], [ThermalConductivity(W/mK)], [SpecificHeatCapacity(KJ/KgK)]) VALUES
 ('Copper', 8960, 1084.6, 2562, 401, 0.385),
 ('Aluminium', 2700, 660.3, 2470, 237, 0.897),
 ('Iron', 7874, 1538, 2862, 80.4, 0.449);

-- Thermodynamic data by formula (key Formula): standard enthalpy and Gibbs energy of formation
-- at 298 K, density, and molar heat capacity Cp.
CREATE TABLE thermdata1 ([Formula] TEXT NOT NULL, [Enthalpy(KJ/mol)] REAL, [GibbsFreeEnergy(KJ/mol)] REAL, [Density(Kg/m^3)] REAL, [HeatCapacity(J/molk)] REAL);
INSERT INTO thermdata1 ([Formula], [Enthalpy(KJ/mol)], [GibbsFreeEnergy(KJ/mol)], [Density(Kg/m^3)], [HeatCapacity(J/molk)]) VALUES
 ('H2O', -285.83, -237.13, 997, 75.29),
 ('CO2', -393.51, -394.36, 1.808, 37.11),
 ('NH3', -45.9, -16.4, 0.696, 35.1);

-- Thermodynamic data by compound name (key CompoundName), same columns as thermdata1.
CREATE TABLE thermod1 ([CompoundName] TEXT NOT NULL, [Enthalpy(KJ/mol)] REAL, [GibbsFreeEnergy(KJ/mol)] REAL, [Density(Kg/m^3)] REAL, [HeatCapacity(J/molk)] REAL);
INSERT INTO thermod1 ([CompoundName], [Enthalpy(KJ/mol)], [GibbsFreeEnergy(KJ/mol)], [Density(Kg/m^3)], [HeatCapacity(J/molk)]) VALUES
 ('Methane', -74.6, -50.5, 0.657, 35.7),
 ('Ethanol', -277.6, -174.8, 789, 112.3),
 ('Sodium chloride', -411.2, -384.1, 2165, 50.5);
