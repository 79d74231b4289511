package com.telmerex.www.engineeringchemical;

/*
	Builds the SELECT statement that DatabaseHelper.queryValues runs for each ops number.
	order_by and filter are passed on as the callers give them.
  */
public class QueryBuilder {

    public String build(Integer ops, String order_by, String filter) {
        switch (ops) {
            case 13:
                // every setting as name^value; queryValues reads four columns
                return "select settingname, valuetxt, '', '' from tbl_settings";
            case 18:
                // the number of the update script to run next
                return "select valuetxt from tbl_settings where settingname = 'dbupdate'";
            default:
                return filter + " " + order_by;
        }
    }
}
