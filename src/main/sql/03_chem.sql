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

-- Steam and water (IAPWS-IF97). Pressures are absolute; the key columns are REAL so that a key read
-- back as text ('1.0') still matches.
-- Saturated steam by pressure in bar; Specificheat is the cp of the saturated steam (kJ/kg K).
CREATE TABLE steam_table_si_bar ([Pessure] REAL NOT NULL, [Specificvolume(steam)(m3/kg)] REAL, [Density(steam)(kg/m3)] REAL, [Specificenthalpyofliquidwater(sensibleheat)(kJ/kg)] REAL, [Specificenthalpyofliquidwater(sensibleheat)(Kcal/Kg)] REAL, [Specificenthalpyofsteam(totalheat)(kJ/kg)] REAL, [Specificenthalpyofsteam(totalheat)(kcal/kg)] REAL, [Latentheatofvaporization(kJ/kg)] REAL, [Latentheatofvaporization(kcal/kg)] REAL, [Specificheat(kJ/kg)] REAL);
INSERT INTO steam_table_si_bar ([Pessure], [Specificvolume(steam)(m3/kg)], [Density(steam)(kg/m3)], [Specificenthalpyofliquidwater(sensibleheat)(kJ/kg)], [Specificenthalpyofliquidwater(sensibleheat)(Kcal/Kg)], [Specificenthalpyofsteam(totalheat)(kJ/kg)], [Specificenthalpyofsteam(totalheat)(kcal/kg)], [Latentheatofvaporization(kJ/kg)], [Latentheatofvaporization(kcal/kg)], [Specificheat(kJ/kg)]) VALUES
 (1, 1.694, 0.590, 417.4, 99.7, 2674.9, 638.9, 2257.5, 539.2, 2.076),
 (5, 0.3748, 2.668, 640.2, 152.9, 2748.1, 656.4, 2107.9, 503.5, 2.413),
 (10, 0.1943, 5.145, 762.7, 182.2, 2777.1, 663.3, 2014.4, 481.1, 2.715);
-- Superheated steam at 300 °C by pressure in bar: v specific volume (m^3/kg), u internal energy (kJ/kg).
CREATE TABLE super_heatedsteam_pressure_bar ([Pessure] REAL NOT NULL, [Temperature(oC)] REAL, [SpecificVolume(m^3)v] REAL, [SpecificVolume(m^3)u] REAL);
INSERT INTO super_heatedsteam_pressure_bar ([Pessure], [Temperature(oC)], [SpecificVolume(m^3)v], [SpecificVolume(m^3)u]) VALUES
 (1, 300, 2.6389, 2810.7),
 (5, 300, 0.5226, 2803.3),
 (10, 300, 0.2580, 2793.7);
-- Saturated water and steam by temperature in °C (kJ/kg, kJ/kg K); hg in Btu/lbm as its heading says.
CREATE TABLE saturated_steam_temperature ([Temperature] REAL NOT NULL, [SpecificVolume(m^3)SaturatedLiquid(Vf)x1000] REAL, [SpecificVolume(m^3)SaturatedVapour(Vg)] REAL, [InternalEnergy(KJKg)SaturatedLiquid(Uf)] REAL, [InternalEnergy(KJKg)SaturatedVapour(Ug)] REAL, [Enthalpy(KJKg)SaturatedLiquid(hf)] REAL, [Enthalpy(Btulbm)SaturatedVapour(hg)] REAL, [Entropy(KJ)SaturatedLiquid(Sf)] REAL, [Entropy(KJ)SaturatedVapour(Sg)] REAL);
INSERT INTO saturated_steam_temperature ([Temperature], [SpecificVolume(m^3)SaturatedLiquid(Vf)x1000], [SpecificVolume(m^3)SaturatedVapour(Vg)], [InternalEnergy(KJKg)SaturatedLiquid(Uf)], [InternalEnergy(KJKg)SaturatedVapour(Ug)], [Enthalpy(KJKg)SaturatedLiquid(hf)], [Enthalpy(Btulbm)SaturatedVapour(hg)], [Entropy(KJ)SaturatedLiquid(Sf)], [Entropy(KJ)SaturatedVapour(Sg)]) VALUES
 (20, 1.002, 57.761, 83.92, 2402.4, 83.92, 1090.9, 0.2965, 8.6661),
 (50, 1.012, 12.028, 209.32, 2442.8, 209.34, 1114.1, 0.7038, 8.0749),
 (100, 1.043, 1.672, 418.99, 2506.0, 419.10, 1150.3, 1.3070, 7.3541);
-- Saturated water and steam by pressure in bar (kJ/kg, kJ/kg K).
CREATE TABLE saturated_steam_pressure ([PressureBar] REAL NOT NULL, [SpecificVolume(m^3)SaturatedLiquid(Vf)x1000] REAL, [SpecificVolume(m^3)SaturatedVapour(Vg)] REAL, [InternalEnergy(KJKg)SaturatedLiquid(Uf)] REAL, [InternalEnergy(KJKg)SaturatedVapour(Ug)] REAL, [Enthalpy(KJKg)SaturatedLiquid(hf)] REAL, [Enthalpy(KJKg)SaturatedVapour(hg)] REAL, [Entropy(KJ)SaturatedLiquid(Sf)] REAL, [Entropy(KJ)SaturatedVapour(Sg)] REAL);
INSERT INTO saturated_steam_pressure ([PressureBar], [SpecificVolume(m^3)SaturatedLiquid(Vf)x1000], [SpecificVolume(m^3)SaturatedVapour(Vg)], [InternalEnergy(KJKg)SaturatedLiquid(Uf)], [InternalEnergy(KJKg)SaturatedVapour(Ug)], [Enthalpy(KJKg)SaturatedLiquid(hf)], [Enthalpy(KJKg)SaturatedVapour(hg)], [Entropy(KJ)SaturatedLiquid(Sf)], [Entropy(KJ)SaturatedVapour(Sg)]) VALUES
 (1, 1.043, 1.694, 417.33, 2505.5, 417.44, 2674.9, 1.3026, 7.3588),
 (5, 1.093, 0.3748, 639.64, 2560.7, 640.19, 2748.1, 1.8606, 6.8206),
 (10, 1.127, 0.1943, 761.56, 2582.8, 762.68, 2777.1, 2.1384, 6.5850);
-- Saturated steam by pressure in kPa; Density in kg/m^3, enthalpies in kJ/kg, entropies in kJ/kg K.
CREATE TABLE steam_table ([PressureKPa] REAL NOT NULL, [Temperature(oC)] REAL, [SpecificVolume(m^3/kg)] REAL, [Density(m^3/kg)] REAL, [SpecificEnthalpyofLiquid(kJ/kgK)] REAL, [SpecificEntropyofEvaporation(kJ/kgK)] REAL, [SpecificEnthalpyofSteam(kJ/kg)] REAL, [SpecificEntropyofSteam(KJ/kgK)] REAL);
INSERT INTO steam_table ([PressureKPa], [Temperature(oC)], [SpecificVolume(m^3/kg)], [Density(m^3/kg)], [SpecificEnthalpyofLiquid(kJ/kgK)], [SpecificEntropyofEvaporation(kJ/kgK)], [SpecificEnthalpyofSteam(kJ/kg)], [SpecificEntropyofSteam(KJ/kgK)]) VALUES
 (100, 99.61, 1.694, 0.590, 417.44, 6.0562, 2674.9, 7.3588),
 (200, 120.21, 0.8857, 1.129, 504.68, 5.5968, 2706.2, 7.1269),
 (500, 151.84, 0.3748, 2.668, 640.19, 4.9600, 2748.1, 6.8206);
-- Saturated steam by pressure in bar: v of the vapour and u (here: v of the liquid) in m^3/kg, h and s of the vapour.
CREATE TABLE steam_tables_pressure ([Pressurebar] REAL NOT NULL, [SpecificVolume(m^3)v] REAL, [SpecificVolume(m^3)u] REAL, [Enthalpy(KJKg)h] REAL, [Entropy(KJ)s] REAL);
INSERT INTO steam_tables_pressure ([Pressurebar], [SpecificVolume(m^3)v], [SpecificVolume(m^3)u], [Enthalpy(KJKg)h], [Entropy(KJ)s]) VALUES
 (1, 1.694, 0.001043, 2674.9, 7.3588),
 (2, 0.8857, 0.001061, 2706.2, 7.1269),
 (5, 0.3748, 0.001093, 2748.1, 6.8206);
-- Superheated steam at 500 °F by pressure in psia (the key keeps its name Pressurebar): ft^3/lbm, Btu/lbm, Btu/lbm R.
CREATE TABLE superheated_steam_pressure_psi ([Pressurebar] REAL NOT NULL, [Temperature(F)] REAL, [v(ft^3)] REAL, [u(btuibm)] REAL, [h(BTUlbm)] REAL, [s(BTUlbm)] REAL);
INSERT INTO superheated_steam_pressure_psi ([Pressurebar], [Temperature(F)], [v(ft^3)], [u(btuibm)], [h(BTUlbm)], [s(BTUlbm)]) VALUES
 (100, 500, 5.5875, 1175.9, 1279.3, 1.7089),
 (200, 500, 2.7246, 1168.2, 1269.1, 1.6243);

-- Standard electrode potentials at 25 °C, volts against the standard hydrogen electrode.
CREATE TABLE elepotbasic ([HalfReaction] TEXT NOT NULL, [Potential(V)] REAL);
INSERT INTO elepotbasic ([HalfReaction], [Potential(V)]) VALUES
 ('O2 + 2H2O + 4e- -> 4OH-', 0.401),
 ('2H2O + 2e- -> H2 + 2OH-', -0.828),
 ('Cu(OH)2 + 2e- -> Cu + 2OH-', -0.222);
CREATE TABLE potentdataacidic ([HalfReaction] TEXT NOT NULL, [Potential(V)] REAL);
INSERT INTO potentdataacidic ([HalfReaction], [Potential(V)]) VALUES
 ('F2 + 2e- -> 2F-', 2.87),
 ('Cu2+ + 2e- -> Cu', 0.342),
 ('2H+ + 2e- -> H2', 0.000),
 ('Zn2+ + 2e- -> Zn', -0.762);

-- Standard molar entropies of aqueous ions at 298 K (J/mol K), on the scale where H+ is 0.
CREATE TABLE anion_contributions_entropies ([Anion] TEXT NOT NULL, [Charge] INTEGER, [Entropy(J/molK)] REAL);
INSERT INTO anion_contributions_entropies ([Anion], [Charge], [Entropy(J/molK)]) VALUES
 ('Cl-', -1, 56.5),
 ('OH-', -1, -10.8),
 ('NO3-', -1, 146.4),
 ('SO4 2-', -2, 20.1);
CREATE TABLE cation_contributions ([Cation] TEXT NOT NULL, [Charge] INTEGER, [Entropy(J/molK)] REAL);
INSERT INTO cation_contributions ([Cation], [Charge], [Entropy(J/molK)]) VALUES
 ('Na+', 1, 59.0),
 ('K+', 1, 102.5),
 ('Ca2+', 2, -53.1),
 ('Cu2+', 2, -99.6);

-- Standard heats and free energies of formation at 298 K (kJ/mol), and absolute entropies (J/mol K).
CREATE TABLE freeengform ([Name] TEXT NOT NULL, [Formula] TEXT, [State] TEXT, [HeatofFormation(kJ/mol)] REAL, [FreeEnergyofFormation(kJ/mol)] REAL);
INSERT INTO freeengform ([Name], [Formula], [State], [HeatofFormation(kJ/mol)], [FreeEnergyofFormation(kJ/mol)]) VALUES
 ('Water', 'H2O', 'liquid', -285.83, -237.13),
 ('Carbon dioxide', 'CO2', 'gas', -393.51, -394.36),
 ('Ammonia', 'NH3', 'gas', -45.9, -16.4);
CREATE TABLE freeengentrop ([Compound] TEXT NOT NULL, [State] TEXT, [HeatofFormation(kJ/mol)] REAL, [FreeEnergyofFormation(kJ/mol)] REAL, [AbsoluteEntropy(J/molK)] REAL);
INSERT INTO freeengentrop ([Compound], [State], [HeatofFormation(kJ/mol)], [FreeEnergyofFormation(kJ/mol)], [AbsoluteEntropy(J/molK)]) VALUES
 ('H2O', 'liquid', -285.83, -237.13, 69.95),
 ('CO2', 'gas', -393.51, -394.36, 213.8),
 ('NaCl', 'solid', -411.2, -384.1, 72.1);

-- Inorganic data (key Formula); solubility in parts per 100 parts of solvent.
CREATE TABLE inorganicdata ([Formula] TEXT NOT NULL, [MolecularWeight] REAL, [CrystallineForm] TEXT, [SpecificGravity] REAL, [MeltingPoint(oC)] TEXT, [BoilingPoint(oC)] TEXT, [Solubility100partscoldwater] TEXT, [Solubility100partshotwater] TEXT, [Solubility100partsotherreagents] TEXT);
INSERT INTO inorganicdata ([Formula], [MolecularWeight], [CrystallineForm], [SpecificGravity], [MeltingPoint(oC)], [BoilingPoint(oC)], [Solubility100partscoldwater], [Solubility100partshotwater], [Solubility100partsotherreagents]) VALUES
 ('Na2CO3', 105.99, 'white monoclinic powder', 2.54, '851', 'decomposes', '7 (0 °C)', '43.6 (100 °C)', 'insoluble in alcohol'),
 ('KCl', 74.55, 'colourless cubic', 1.984, '770', '1420', '28.1 (0 °C)', '56.7 (100 °C)', 'sl. s. alcohol'),
 ('AgNO3', 169.87, 'colourless orthorhombic', 4.35, '212', 'decomposes 440', '122 (0 °C)', '733 (100 °C)', 's. alcohol');

-- Acid-base indicators: pH range of the colour change.
CREATE TABLE acid_base_indicts ([Indicator] TEXT NOT NULL, [pHRange] TEXT, [AcidColour] TEXT, [BaseColour] TEXT);
INSERT INTO acid_base_indicts ([Indicator], [pHRange], [AcidColour], [BaseColour]) VALUES
 ('Methyl orange', '3.1 - 4.4', 'red', 'yellow'),
 ('Bromothymol blue', '6.0 - 7.6', 'yellow', 'blue'),
 ('Phenolphthalein', '8.2 - 10.0', 'colourless', 'pink');

-- Acid dissociation constants in water at 25 °C as pKa values (Ka, Column2, Column3 = pKa1, pKa2, pKa3).
CREATE TABLE acid_base_diss_consts ([Compound] TEXT NOT NULL, [Ka] REAL, [Column2] TEXT, [Column3] TEXT);
INSERT INTO acid_base_diss_consts ([Compound], [Ka], [Column2], [Column3]) VALUES
 ('Acetic acid', 4.76, '-', '-'),
 ('Carbonic acid', 6.35, '10.33', '-'),
 ('Phosphoric acid', 2.15, '7.20', '12.35');
-- Dissociation constants Ka (acids) and Kb (bases) in water at 25 °C.
CREATE TABLE acid_base_diss_consts_water ([Compound] TEXT NOT NULL, [Formula] TEXT, [Type] TEXT, [Constant] REAL);
INSERT INTO acid_base_diss_consts_water ([Compound], [Formula], [Type], [Constant]) VALUES
 ('Acetic acid', 'CH3COOH', 'Ka', 1.75E-5),
 ('Hydrofluoric acid', 'HF', 'Ka', 6.3E-4),
 ('Ammonia', 'NH3', 'Kb', 1.8E-5);

-- The list groups, shown whole.
CREATE TABLE tbloxides ([compname] TEXT NOT NULL, [formula] TEXT, [nature] TEXT);
INSERT INTO tbloxides ([compname], [formula], [nature]) VALUES
 ('Aluminium oxide', 'Al2O3', 'amphoteric'),
 ('Carbon monoxide', 'CO', 'neutral'),
 ('Sodium oxide', 'Na2O', 'basic'),
 ('Sulfur trioxide', 'SO3', 'acidic');
CREATE TABLE tblwaterinsol ([compname] TEXT NOT NULL, [formula] TEXT, [ksp] TEXT);
INSERT INTO tblwaterinsol ([compname], [formula], [ksp]) VALUES
 ('Barium sulfate', 'BaSO4', 'Ksp 1.1E-10'),
 ('Calcium carbonate', 'CaCO3', 'Ksp 3.4E-9'),
 ('Silver chloride', 'AgCl', 'Ksp 1.8E-10');
CREATE TABLE tblacids ([acidname] TEXT NOT NULL, [formula] TEXT, [strength] TEXT);
INSERT INTO tblacids ([acidname], [formula], [strength]) VALUES
 ('Acetic acid', 'CH3COOH', 'weak'),
 ('Hydrochloric acid', 'HCl', 'strong'),
 ('Nitric acid', 'HNO3', 'strong'),
 ('Sulfuric acid', 'H2SO4', 'strong');
CREATE TABLE tblbases ([compname] TEXT NOT NULL, [formula] TEXT, [strength] TEXT);
INSERT INTO tblbases ([compname], [formula], [strength]) VALUES
 ('Ammonia', 'NH3', 'weak'),
 ('Calcium hydroxide', 'Ca(OH)2', 'strong'),
 ('Sodium hydroxide', 'NaOH', 'strong');

-- The views the chemical data page reads, key column first.
CREATE VIEW vwperidiocdata AS SELECT * FROM peridiocdata;
CREATE VIEW vwgen_chem_data AS SELECT * FROM gen_chem_data;
CREATE VIEW vwgasdata AS SELECT * FROM gasdata;
CREATE VIEW vwliquids_data AS SELECT * FROM liquids_data;
CREATE VIEW vwphysorgdata AS SELECT * FROM physorgdata;
CREATE VIEW vworganicdata AS SELECT * FROM organicdata;
CREATE VIEW vwsolidsdata AS SELECT * FROM solidsdata;
CREATE VIEW vwthermdata1 AS SELECT * FROM thermdata1;
CREATE VIEW vwthermod1 AS SELECT * FROM thermod1;
CREATE VIEW vwsteam_table_si_bar AS SELECT * FROM steam_table_si_bar;
CREATE VIEW vwsuper_heatedsteam_pressure_bar AS SELECT * FROM super_heatedsteam_pressure_bar;
CREATE VIEW vwsaturated_steam_temperature AS SELECT * FROM saturated_steam_temperature;
CREATE VIEW vwsaturated_steam_pressure AS SELECT * FROM saturated_steam_pressure;
CREATE VIEW vwsteam_table AS SELECT * FROM steam_table;
CREATE VIEW vwsteam_tables_pressure AS SELECT * FROM steam_tables_pressure;
CREATE VIEW vwsuperheated_steam_pressure_psi AS SELECT * FROM superheated_steam_pressure_psi;
CREATE VIEW vwelepotbasic AS SELECT * FROM elepotbasic;
CREATE VIEW vwpotentdataacidic AS SELECT * FROM potentdataacidic;
CREATE VIEW vwanion_contributions_entropies AS SELECT * FROM anion_contributions_entropies;
CREATE VIEW vwcation_contributions AS SELECT * FROM cation_contributions;
CREATE VIEW vwfreeengform AS SELECT * FROM freeengform;
CREATE VIEW vwfreeengentrop AS SELECT * FROM freeengentrop;
CREATE VIEW vwinorganicdata AS SELECT * FROM inorganicdata;
CREATE VIEW vwacid_base_indicts AS SELECT * FROM acid_base_indicts;
CREATE VIEW vwacid_base_diss_consts AS SELECT * FROM acid_base_diss_consts;
CREATE VIEW vwacid_base_diss_consts_water AS SELECT * FROM acid_base_diss_consts_water;

-- The data groups of the chemical data page (ops 4); each name, lower-cased, is a case of loadDataQuery.
CREATE TABLE tbl_datagroups (iautoid INTEGER PRIMARY KEY, groupname TEXT NOT NULL, category TEXT NOT NULL);
INSERT INTO tbl_datagroups (groupname, category) VALUES
 ('Periodic Table', 'Chemical Data'),
 ('Thermodynamic Data', 'Chemical Data'),
 ('Gas Data', 'Chemical Data'),
 ('Steam Table SI - Bar', 'Chemical Data'),
 ('List of Oxides', 'Chemical Data'),
 ('Superheated Steam Pressure - Bar', 'Chemical Data'),
 ('Saturated Steam - Temperature', 'Chemical Data'),
 ('General Chemical Data', 'Chemical Data'),
 ('Standard Electrode Potentials Basic', 'Chemical Data'),
 ('Anion_Contributions_Entropies', 'Chemical Data'),
 ('Standard Heats Free Energies Formation', 'Chemical Data'),
 ('Standard Electrode Potentials Acidic', 'Chemical Data'),
 ('Liquids Data', 'Chemical Data'),
 ('Organic Data', 'Chemical Data'),
 ('Steam Table', 'Chemical Data'),
 ('List of Water Insoluble Common Compounds', 'Chemical Data'),
 ('Inorganic Data', 'Chemical Data'),
 ('Superheated Steam - Pressure - PSI', 'Chemical Data'),
 ('Cation Contributions', 'Chemical Data'),
 ('List of Acids', 'Chemical Data'),
 ('List of Bases', 'Chemical Data'),
 ('Standard Heats Free Energies Formation Absolute Entropies', 'Chemical Data'),
 ('Saturated Steam - Pressure', 'Chemical Data'),
 ('Acid Base Indicators', 'Chemical Data'),
 ('Thermodynamic Data1', 'Chemical Data'),
 ('Acid and Base Dissociation Constants', 'Chemical Data'),
 ('Physical Data', 'Chemical Data'),
 ('Steam Tables Pressure', 'Chemical Data'),
 ('Solids Data', 'Chemical Data'),
 ('Acid and Base Dissociation Constants in Water', 'Chemical Data');

-- Documents of the document viewer (group 6): the name shown, and the image whose lower-cased
-- name without extension is the drawable.
INSERT INTO tblcalsolvers (calsolvers, icalnamerefernce, imagename) VALUES
 ('Periodic table of the elements', 6, 'Periodic_Table.png'),
 ('Solubility rules', 6, 'Solubility_Rules.PNG'),
 ('Phase diagram of water', 6, 'Water_Phase.png');
