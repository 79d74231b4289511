package com.telmerex.www.engineeringchemical;

/*
	Builds the SELECT statement that DatabaseHelper.queryValues runs for each ops number.
	Callers pass either a value (ops 4, 7, 8), which goes in as a parameter, or pieces of SQL:
	a table or view with its where/order tail, or a whole select with an optional tail.
  */
public class QueryBuilder {
    /** Parameters of the last built statement, or null when it has none. */
    public String[] selectionArgs = null;

    public String build(Integer ops, String order_by, String filter) {
        selectionArgs = null;
        switch (ops) {
            case 4:
                // data group names of one category (order_by holds the category); column 1 is read
                selectionArgs = new String[]{order_by};
                return "select iautoid, groupname from tbl_datagroups where category = ? order by iautoid";
            case 6:
                // unit group names; column 1 is read
                return "select intgroup, fld_groupname from tbl_unitgroups order by fld_groupname";
            case 7:
                // unit names of the group named in order_by; column 1 is read
                selectionArgs = new String[]{order_by};
                return "select intgroup, fld_txtunitname1 from tbl_unitnames where intgroup = "
                        + "(select intgroup from tbl_unitgroups where fld_groupname = ?) order by fld_txtunitname1";
            case 8:
                // conversion factor of the unit named in order_by
                selectionArgs = new String[]{order_by};
                return "select intconvert from tbl_unitnames where fld_txtunitname1 = ?";
            case 21:
                // favourite unit names; column 1 is read
                return "select intgroup, fld_txtunitname1 from tbl_unitnames where favorite = 1 order by fld_txtunitname1";
            case 9:
                // the rows of one puzzle that matches the where clause in order_by, in row order
                return "select snumbers, isolution, rownumber from tbl_suokudo where isolution = "
                        + "(select isolution from tbl_suokudo " + order_by + " order by random() limit 1) "
                        + "order by cast(rownumber as integer)";
            case 12:
                // the game in progress: given cells, solution, entered values, level, elapsed time, type, size
                return "select s.compnumids, s.slnnumbers, ifnull(s.cnumbers, ''), ifnull(s.gametype, ''), "
                        + "ifnull(s.elapsedtime, '0'), "
                        + "(select g.game_type from tbl_suokudo g where g.isolution = s.isolution limit 1), "
                        + "(select g.game_size from tbl_suokudo g where g.isolution = s.isolution limit 1) "
                        + "from tbl_suokudosln s order by cast(s.rownumber as integer) limit 1";
            case 13:
                // every setting as name^value; queryValues reads four columns
                return "select settingname, valuetxt, '', '' from tbl_settings";
            case 14:
                // filter is a view with its where/order tail; each view has its key column first
                return "select * from " + filter;
            case 15:
            case 16:
            case 17:
                // filter is a table or view, order_by its where/order tail
                return "select * from " + filter + " " + order_by;
            case 18:
                // the number of the update script to run next
                return "select valuetxt from tbl_settings where settingname = 'dbupdate'";
            default:
                // filter is a whole select, order_by an optional where/order tail
                return filter + " " + order_by;
        }
    }
}
