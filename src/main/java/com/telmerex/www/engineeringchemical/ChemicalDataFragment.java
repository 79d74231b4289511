/*
 * Browses a chemical reference database through two spinners: the first lists data groups, the
 * second lists the rows of the chosen group, and a list view shows the fields of the chosen row.
 * Choosing a group runs loadDataQuery, which sets the shared query, tableName and whereClause
 * fields for that group's view and fills the item spinner. Choosing an item then runs loadItems,
 * which uses tableName and whereClause to fill DatabaseHelper.results. The search box, the search
 * and clear buttons and the Enter key rerun the group query with a like filter. Export mails the
 * current results through a send chooser after a yes/no dialog.
 */
package com.telmerex.www.engineeringchemical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.appbrain.r;
import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass. Use the {@link ChemicalDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChemicalDataFragment extends Fragment {

    /**
     * Created in onCreateView; its results list holds what the list view shows and what export
     * sends, and it is filled only by loadItems.
     */
    private DatabaseHelper dataStore;

    /**
     * Either spinner's selection listener sets the matching index field and then reloads through
     * runLoadAction.
     */
    private Spinner groupSpinner,  itemSpinner;
    /**
     * Each array is rebuilt from the query rows and handed to its spinner's adapter, so a spinner
     * position is also an index into the array.
     */
    private String [] groupNames, itemNames;
    /**
     * Hold the raw rows of the latest group, item-list or row query; itemList is replaced on every
     * loadItems call.
     */
    private ArrayList<String>  groupList=new ArrayList<String>(),itemList = new ArrayList<String>(), resultList=new ArrayList<String>();
    private Activity  activity ;
    private View rootView;
    /**
     * Written by loadDataQuery and read later by loadItems, so a group must be loaded before any
     * item of it is.
     */
    private String    query = "",whereClause ="", tableName ="";
    /**
     * Spinner positions into groupNames and itemNames; they start at 0 and are set by the
     * selection listeners and by loadDataQuery.
     */
    private Integer   selectedGroup=0,selectedItem=0;
    /**
     * Written by loadItems by splitting the first returned row on the pipe character.
     */
    private String [] headerParts;

    /***************************************************************
     * This is used to clear the search text and reload the group
     ***************************************************************/

    private void clearSearch(View v) {
        try
        {
            // Clearing the field and then reading it back gives an empty filter, and an empty
            // filter takes each group's unfiltered branch, so the full item list comes back.
            TextView     tx = rootView.findViewById(R.id.txt_search);
            tx.setText("");
            String       value = tx.getText().toString();
            loadDataQuery(groupNames[selectedGroup], true, value, rootView, activity);
        }
        catch (Exception ex)
        {

        }
    }

    /***************************************************************
     * This is used to run the search
     ***************************************************************/

    private void runSearch(View v) {
        try
        {
            TextView     tx = rootView.findViewById(R.id.txt_search);
            String       value = tx.getText().toString();
            // The filter applies only to the group currently selected; exceptions, for example
            // before any group is loaded, are swallowed silently.
            loadDataQuery(groupNames[selectedGroup], true, value, rootView, activity);
        }
        catch (Exception ex)
        {

        }
    }

    /***************************************************************
     * This is used to load the data items query
     ***************************************************************/

    private void loadDataQuery(String infoType,Boolean filter, String filterValue,View v, Activity activity) {
        ArrayList<String> items=new ArrayList<String>();
        // Set true only for the plain list groups, which show every row at once and hide the item
        // spinner.
        Boolean viewFlag = false;

        // Quotes in the search text are doubled so the like clause stays valid
        if (filterValue != null)
            filterValue = filterValue.replace("'", "''");

        // This section sets the query to view the database information

        switch (infoType.toLowerCase(Locale.US))
        {
            // The name is lowercased with Locale.US, so stored group names match whatever their
            // case. For example, "Gas Data" with search text "air" gives " vwgasdata where GasName
            // like '%air%' order by GasName asc".
            case "periodic table": query=(!filter || filterValue.equals(""))?" vwperidiocdata order by ElementName asc":" vwperidiocdata where ElementName like '%"+filterValue+"%' order by ElementName asc";
                viewFlag=false;tableName=" vwperidiocdata ";whereClause=" where ElementName = "; break;
            case "thermodynamic data": query=(!filter || filterValue.equals(""))?" vwthermod1 order by CompoundName asc":" vwthermod1 where CompoundName like '%"+filterValue+"%' order by CompoundName asc";
                viewFlag=false;tableName=" vwthermod1 ";whereClause=" where CompoundName = "; break;
            case "gas data": query=(!filter || filterValue.equals(""))?" vwgasdata order by GasName asc":" vwgasdata where GasName like '%"+filterValue+"%' order by GasName asc";
                viewFlag=false;tableName=" vwgasdata ";whereClause=" where GasName = "; break;
            // This ternary tests the opposite condition with its branches swapped, so it picks the
            // same query as the cases above it.
            case "steam table si - bar": query=(filter && !filterValue.equals(""))?" vwsteam_table_si_bar  where Pessure like '%"+filterValue+"%' order by Pessure asc":" vwsteam_table_si_bar  order by Pessure asc";
                viewFlag=false;tableName=" vwsteam_table_si_bar ";whereClause=" where Pessure = "; break;
            // List groups ignore the search text and set no whereClause, because loadItems is
            // called with showAll and reads every row of the table.
            case "list of oxides":  query="tbloxides order by compname asc";
                viewFlag=true;tableName="tbloxides"; break;
            case "superheated steam pressure - bar":  query=(filter && !filterValue.equals(""))?" vwsuper_heatedsteam_pressure_bar  where Pessure like '%"+filterValue+"%' order by Pessure asc":" vwsuper_heatedsteam_pressure_bar  order by Pessure asc";
                viewFlag=false;tableName=" vwsuper_heatedsteam_pressure_bar ";whereClause=" where Pessure = "; break;
            case "saturated steam - temperature":  query=(filter && !filterValue.equals(""))?" vwsaturated_steam_temperature  where Temperature like '%"+filterValue+"%' order by Temperature asc":" vwsaturated_steam_temperature  order by Temperature asc";
                viewFlag=false;tableName=" vwsaturated_steam_temperature ";whereClause=" where Temperature = "; break;
            case "general chemical data": query=(filter && !filterValue.equals(""))?" vwgen_chem_data  where CompoundFormula like '%"+filterValue+"%' order by CompoundFormula asc":" vwgen_chem_data  order by CompoundFormula asc";
                viewFlag=false;tableName=" vwgen_chem_data ";whereClause=" where CompoundFormula = "; break;
            case "standard electrode potentials basic":  query=(filter && !filterValue.equals(""))?" vwelepotbasic where HalfReaction like '%"+filterValue+"%' order by HalfReaction asc":" vwelepotbasic order by HalfReaction asc";
                viewFlag=false;tableName=" vwelepotbasic ";whereClause=" where HalfReaction = "; break;
            case "anion_contributions_entropies":  query=(filter && !filterValue.equals(""))?" vwanion_contributions_entropies  where Anion like '%"+filterValue+"%' order by Anion asc":" vwanion_contributions_entropies  order by Anion asc";
                viewFlag=false;tableName=" vwanion_contributions_entropies ";whereClause=" where Anion = "; break;
            case "standard heats free energies formation": query=(filter && !filterValue.equals(""))?" vwfreeengform where Name like '%"+filterValue+"%' order by Name asc":" vwfreeengform order by Name asc";
                viewFlag=false;tableName=" vwfreeengform ";whereClause=" where Name = "; break;
            case "standard electrode potentials acidic": query=(filter && !filterValue.equals(""))?" vwpotentdataacidic where HalfReaction like '%"+filterValue+"%' order by HalfReaction asc":" vwpotentdataacidic order by HalfReaction asc";
                viewFlag=false;tableName=" vwpotentdataacidic ";whereClause=" where HalfReaction = "; break;
            case "liquids data":  query=(filter && !filterValue.equals(""))?" vwliquids_data  where LiquidName like '%"+filterValue+"%' order by LiquidName asc":" vwliquids_data  order by LiquidName asc";
                viewFlag=false;tableName=" vwliquids_data ";whereClause=" where LiquidName = "; break;
            case "organic data": query=(filter && !filterValue.equals(""))?" vworganicdata where CompoundName like '%"+filterValue+"%' order by CompoundName asc":" vworganicdata order by CompoundName asc";
                viewFlag=false;tableName=" vworganicdata ";whereClause=" where CompoundName = "; break;
            case "steam table":  query=(filter && !filterValue.equals(""))?" vwsteam_table  where PressureKPa like '%"+filterValue+"%' order by PressureKPa asc":" vwsteam_table  order by PressureKPa asc";
                viewFlag=false;tableName=" vwsteam_table ";whereClause=" where PressureKPa = "; break;
            case "list of water insoluble common compounds":  query="tblwaterinsol order by compname asc";
                viewFlag=true;tableName="tblwaterinsol"; break;
            case "inorganic data": query=(filter && !filterValue.equals(""))?" vwinorganicdata where Formula like '%"+filterValue+"%' order by Formula asc":" vwinorganicdata order by Formula asc";
                viewFlag=false;tableName="vwinorganicdata";whereClause=" where Formula = "; break;
            case "superheated steam - pressure - psi": query=(filter && !filterValue.equals(""))?" vwsuperheated_steam_pressure_psi  where Pressurebar like '%"+filterValue+"%' order by Pressurebar asc":" vwsuperheated_steam_pressure_psi  order by Pressurebar asc";
                viewFlag=false;tableName=" vwsuperheated_steam_pressure_psi ";whereClause=" where Pressurebar = "; break;
            case "cation contributions": query=(filter && !filterValue.equals(""))?" vwcation_contributions  where Cation like '%"+filterValue+"%' order by Cation asc":" vwcation_contributions  order by Cation asc";
                viewFlag=false;tableName=" vwcation_contributions ";whereClause=" where Cation = "; break;
            case "list of acids": query="tblacids order by acidname asc";
                viewFlag=true;tableName="tblacids"; break;
            case "list of bases": query="tblbases order by compname asc";
                viewFlag=true;tableName="tblbases"; break;
            case "standard heats free energies formation absolute entropies": query=(filter && !filterValue.equals(""))?" vwfreeengentrop  where Compound like '%"+filterValue+"%' order by Compound asc":" vwfreeengentrop  order by Compound asc";
                viewFlag=false;tableName=" vwfreeengentrop ";whereClause=" where Compound = "; break;
            case "saturated steam - pressure": query=(filter && !filterValue.equals(""))?" vwsaturated_steam_pressure  where Pressurebar like '%"+filterValue+"%' order by Pressurebar asc":" vwsaturated_steam_pressure  order by Pressurebar asc";
                viewFlag=false;tableName=" vwsaturated_steam_pressure ";whereClause=" where PressureBar = "; break;
            case "acid base indicators": query=(filter && !filterValue.equals(""))?" vwacid_base_indicts  where Indicator like '%"+filterValue+"%' order by Indicator asc":" vwacid_base_indicts  order by Indicator asc";
                viewFlag=false;tableName=" vwacid_base_indicts ";whereClause=" where Indicator = "; break;
            case "thermodynamic data1": query=(filter && !filterValue.equals(""))?" vwthermdata1 where Formula like '%"+filterValue+"%' order by Formula asc":" vwthermdata1 order by Formula asc";
                viewFlag=false;tableName=" vwthermdata1 ";whereClause=" where Formula = "; break;
            case "acid and base dissociation constants": query=(filter && !filterValue.equals(""))?" vwacid_base_diss_consts  where Compound like '%"+filterValue+"%' order by Compound asc":" vwacid_base_diss_consts  order by Compound asc";
                viewFlag=false;tableName=" vwacid_base_diss_consts ";whereClause=" where Compound = "; break;
            case "physical data":  query=(filter && !filterValue.equals(""))?" vwphysorgdata where Formula like '%"+filterValue+"%' order by Formula asc":" vwphysorgdata order by Formula asc";
                viewFlag=false;tableName="vwphysorgdata";whereClause=" where Formula = "; break;
            case "steam tables pressure":  query=(filter && !filterValue.equals(""))?" vwsteam_tables_pressure  where Pressurebar like '%"+filterValue+"%' order by Pressurebar asc":" vwsteam_tables_pressure  order by Pressurebar asc";
                viewFlag=false;tableName=" vwsteam_tables_pressure ";whereClause=" where Pressurebar = "; break;
            case "solids data": query=(filter && !filterValue.equals(""))?" vwsolidsdata where SolidName like '%"+filterValue+"%' order by SolidName asc":" vwsolidsdata order by SolidName asc";
                viewFlag=false;tableName=" vwsolidsdata ";whereClause=" where SolidName = "; break;
            case "acid and base dissociation constants in water":  query=(filter && !filterValue.equals(""))?" vwacid_base_diss_consts_water where Compound like '%"+filterValue+"%' order by Compound asc":" vwacid_base_diss_consts_water order by Compound asc";
                viewFlag=false;tableName=" vwacid_base_diss_consts_water";whereClause=" where Compound = "; break;

            // An unmatched name changes none of the fields, so the query, table and where clause
            // left by the previous call are used again.
            default: break;
        }

        try
        {
            // For list groups the whole table is loaded into the list view and no item query is
            // run.
            if (viewFlag)
            {
                itemSpinner.setVisibility(View.GONE);
                loadItems("",viewFlag);
            }
            else
            {
                itemSpinner.setVisibility(View.VISIBLE);
                // Each returned row becomes one entry in the item spinner.
                ArrayList<String> rows=dataStore.queryValues(14,"",query,0);
                // With no rows, the spinner keeps its old adapter and itemNames keeps its old
                // values.
                if (rows.size()==0)
                    Toast.makeText(activity,"No Data found,change search criteria",Toast.LENGTH_SHORT).show();
                else {
                    resultList.clear();
                    itemList.clear();
                    // The cleared old list is replaced by the new rows rather than refilled.
                    resultList=rows;
                    itemNames = new String[rows.size()];

                    for (int i=0;i<resultList.size();i++)
                        itemNames[i]=resultList.get(i);

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, itemNames);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    itemSpinner.setAdapter(dataAdapter);
                    // The new adapter starts at its first item, so selectedItem goes back to 0
                    // before that row is loaded.
                    selectedItem=0;
                    // runLoadAction reads itemNames[selectedItem], so the first row is shown at
                    // once without waiting for a spinner event.
                    runLoadAction(2,0,0,false);
                }
            }
        }
        catch (Exception ex) {


        }

    }

    private Boolean exportData(Boolean toClipboard) {
        try
        {
            String groupName;
            StringBuilder data= new StringBuilder();

            // Export works from the rows on screen; with none, only a toast is shown.
            if (dataStore.results.size()>0) {
                groupName=groupNames[selectedGroup];
                String  heading = "Product Data Group : " + groupName + "\r\n";
                // When the item spinner is hidden for a list group, the item heading is left blank
                // instead of naming a row.
                String  itemHeading = "Product Item : " + (itemSpinner.getVisibility() == View.VISIBLE ? itemNames[selectedItem] : "") +"\r\n Data : \r\n";
                // Dates like the one returned by currentDateTime have slashes and colons replaced
                // by underscores, for example "12/03 10:15" becomes "12_03 10_15".
                String fileName="ProductData _"+dataStore.currentDateTime().replace("/","_").replace(":","_")+".txt";

                    int count=dataStore.results.size();
                    // Each result line ends with CRLF. For example, the group "Gas Data" gives the
                    // heading "Product Data Group : Gas Data" followed by these lines.
                    for (int i=0;i<count;i++) {
                        data.append(dataStore.results.get(i)).append("\r\n");
                    }

                    sendEmail(data.toString(), heading, itemHeading);

            }
            else
                Toast.makeText(activity,"No Data to export!!",Toast.LENGTH_SHORT).show();

            // True means no exception was thrown; it is returned even when there was nothing to
            // export.
            return true;
        }
        catch (Exception ex) {
            return false;

        }
    }

    private void showExportOptions() {
        // The export itself runs only when the user answers yes.
        showConfirmDialog("Copy/Saved/Send data ? ", 0);
    }

    private void onExportClicked() {
        showExportOptions();
    }
    private void runLoadAction(int action,int arg1,int arg2,Boolean clipboard) {
        try
        {
            // Action 0 loads the group list, 1 loads the group at position arg2, and 2 loads the
            // row picked in the item spinner.
            switch (action) {
                case 0:    loadGroups("Chemical Data",rootView,activity); break;
                case 1: loadGroup(groupNames[arg2]); break;
                case 2:
                    // The row is taken from selectedItem, not from arg2, so callers must set
                    // selectedItem first; a null or empty name loads nothing.
                    String    itemName = itemNames[selectedItem];
                    if (itemName != null && itemName.length() != 0)
                        loadItems(itemName,clipboard);
                    break;
            }
        }
        catch (Exception ex) {
            // Failures from any of the three actions, such as an index out of range, appear as a
            // toast with the exception message.
            String      message = ex.getMessage();
            Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
        }

    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        final int keyAction = event.getAction();
        final int repeatCount = event.getRepeatCount();
        // Acting only on the key-up event makes one Enter press run one search, not two.
        if ((keyAction == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            runSearch(v);
        }
        // Returning false leaves the key event unconsumed, so normal handling of it still happens.
        return false;
    }


    private void onExportButtonClick(View appView) {
        onExportClicked();
    }

    private void onExportConfirmed(DialogInterface dialog, int which) {
        // Runs from the dialog's yes button.
        exportData(true);
    }

    public ChemicalDataFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChemicalDataFragment.
     */
    public static ChemicalDataFragment newInstance(String param1, String param2) {
        ChemicalDataFragment fragment = new ChemicalDataFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chem, container, false);
        // Kept for toasts, dialogs and adapters; the whole setup that follows needs a fragment
        // that is attached.
        activity=getActivity();

        dataStore = new DatabaseHelper(activity);

        r.d(activity);
        r.c();

        // The table is made visible only when the layout contains it.
        TableLayout layAppBrain = rootView.findViewById(R.id.tbl_app_brain);
        if (layAppBrain != null) {
            layAppBrain.setVisibility(View.VISIBLE);
        }

        //Adds spinner
        groupSpinner =rootView.findViewById(R.id.spn_spendataselect);
        itemSpinner =rootView.findViewById(R.id.spn_spintypes);
        // Runs each time the user picks a group; position indexes groupNames.
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                selectedGroup=position;
                runLoadAction(1,0,position,false);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0){}
        });


        // Picking an item refreshes the list view with that row's fields.
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                selectedItem=position;
                runLoadAction(2,0,position,false);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0){}
        });

        // This starts the chain: groups are loaded, then the first group, then its first item.
        runLoadAction(0,0,0,false);

        // Assigned here, before onResume, because configureSearchInput uses it there.
        searchBox = rootView.findViewById(R.id.btn_searches);
        Button       btnSearch = rootView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this::runSearch);
        // The key listener lets Enter start a search, just as a click on the button does.
        btnSearch.setOnKeyListener(this::onSearchKey);

        Button       btnExport = rootView.findViewById(R.id.btn_export);
        btnExport.setOnClickListener(this::onExportButtonClick);

        Button       btnClear = rootView.findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(this::clearSearch);

        return rootView;
    }
    private void loadGroup(String pType) {
        // Group changes always load unfiltered; the search text counts only through runSearch.
        loadDataQuery(pType, false, "", rootView, activity);
    }
    private void showConfirmDialog(String message, Integer action) {
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // Only the yes button does anything; No just closes the dialog.
        builder.setPositiveButton("yes",(dialog,which) -> onExportConfirmed(dialog,which));
        builder.setNegativeButton("No",(dialog,which) -> {});

        AlertDialog alert=builder.create();
        alert.show();
    }
    private void loadGroups(String infoType, View v, Activity activity) {
        try {
            if (groupList.size()>0)
                groupList.clear();
            // The group names are read under the "Chemical Data" heading passed in by
            // runLoadAction.
            groupList = dataStore.queryValues(Integer.valueOf(4),infoType,"",0);
            // With no rows returned, the spinner and groupNames stay as they were.
            if (groupList.size()>0) {
                groupNames = new String[groupList.size()];

                for (int i=0;i<groupList.size();i++)
                    groupNames[i]=groupList.get(i);

                ArrayAdapter<String>adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, groupNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                groupSpinner.setAdapter(adapter);

                // Shows the first group at once without waiting for a spinner event.
                runLoadAction(1, 0, 0, false);

            }
        }catch (Exception ex) {

        }
    }
    private void sendEmail(String data, String heading, String itemHeading) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, "");
        // The subject and the start of the body repeat both headings; the body then lists the data
        // lines.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, heading+" "+itemHeading);
        sendIntent.putExtra(Intent.EXTRA_TEXT, heading+" "+itemHeading+"\r\n"+data);
        try {

            // The chooser lets the user pick which app sends the text.
            startActivity(Intent.createChooser(sendIntent, "Please wait, Sending mail.."));

        }
        catch (ActivityNotFoundException ex) {
            // Thrown when no app can take the send intent.
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    EditText searchBox;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void configureSearchInput() {
        // On Lollipop and later, focusing the search field does not open the soft keyboard; on
        // older versions the text is made selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            searchBox.setShowSoftInputOnFocus(false);
        }
        else {
            searchBox.setTextIsSelectable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try
        {
            // Exceptions are swallowed, so a failed setup leaves the field with its default input
            // behavior.
            configureSearchInput();
        }
        catch (Exception ex)
        {

        }
    }
    private void loadItems(String filterValue, boolean showAll) {
        int                 count;
        ListView            lstData =  rootView.findViewById(android.R.id.list);
        Boolean             hasData = true;
        Integer             expectedRows=0;
        // Filtered mode builds a condition such as " where GasName = 'Air'", with quotes doubled
        // again because the value comes from a spinner, not from the search box.
        itemList = showAll?dataStore.queryValues(16,"", tableName,expectedRows):dataStore.queryValues(15,whereClause+"'"+filterValue.replace("'","''")+"'", tableName,expectedRows);
        count = itemList.size();

        if (count > 0) {
            // The list's adapter was built on this same results list at the end of an earlier
            // call, so it is told of the clear before new rows are added.
            if (dataStore.results.size() > 0) {
                dataStore.results.clear();
                BaseAdapter adapter = (BaseAdapter) lstData.getAdapter();
                adapter.notifyDataSetChanged();
            }

            // With no rows the method skips all of this, so the results and the list keep their
            // previous content.
            headerParts = itemList.get(0).split("\\|");

            if (showAll) {


            // Each row loses its last character and its pipes become " : ", so "A|B|" turns into
            // "A : B".
            for (int i = 0; i < itemList.size(); i++) {
                String      row = itemList.get(i);
                int         incLast = row.length() - 1;
                String      dataRow = itemList.get(i).substring(0, incLast).replace("|", " : ");

                dataStore.results.add(dataRow);
            }
        }

        else {
            // Only the first matching row is shown, one field per list line.
            headerParts = itemList.get(0).split("\\|");
            int  headerCount = headerParts.length;
            for (int i = 0; i < headerCount; i++) {
                // Each field is split at its last caret into a name and a value, so
                // "ElementName^Hydrogen" becomes "ElementName : Hydrogen".
                String headerCol = headerParts[i].substring(0, headerParts[i].lastIndexOf("^"));
                headerCol += " : " + headerParts[i].substring(headerParts[i].lastIndexOf("^") + 1);

                // translateColumnNames takes the table name and the joined "name : value" text;
                // its result is what the list line shows.
                String retValue = dataStore.translateColumnNames(tableName,headerCol);
                dataStore.results.add(retValue);
            }

        }
    }
    else
        hasData = false;


    // The new adapter wraps dataStore.results itself, which lets the next call notify it after
    // clearing that list.
    if (hasData) {
        lstData.setAdapter(new ArrayAdapter<String>(activity, R.layout.list_txt_view, dataStore.results));
    }
    else
        Toast.makeText(activity,"No Data found,change search",Toast.LENGTH_SHORT).show();

 }

}
