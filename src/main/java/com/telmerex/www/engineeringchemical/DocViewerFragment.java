/*
 * Shows a drawable, picked by name from the database, in a zoomable view, with a spinner choosing
 * which one. onCreateView inflates the layout, creates a DatabaseHelper, attaches the spinner
 * listener, then loads the group names and hands them to populateSpinner, which builds the adapter
 * and shows the first entry. Each selection goes through showImageAt to loadImage, which looks up
 * the file name for the chosen entry and sets the matching drawable on the NewZoomableImageView.
 * rootView, activity, spinner and dbHelper must all be assigned before populateSpinner runs,
 * because the loading path reads each of them.
 */
package com.telmerex.www.engineeringchemical;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.appbrain.r;
import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

public class DocViewerFragment extends Fragment {

    private View rootView;
    private Activity activity;
    private Spinner spinner;
    private DatabaseHelper dbHelper;
    private ArrayList<String> groupNames = new ArrayList<String>();
    private ArrayList<String> fileNames = new ArrayList<String>();
    private String currentImageName = "";

    /**
     * Spinner labels in adapter order, so a spinner position is also an index into this array for
     * loadImage.
     */
    private String[] itemNames;
    NewZoomableImageView zoomImage;



    public DocViewerFragment() {
        // Required empty public constructor
    }

    private void populateSpinner(ArrayList groupName) {
        try {
            itemNames = new String[groupName.size()];
            for (int it = 0; it < groupName.size(); it++) {
                // The list is raw, so each element is turned into its string form to fill the
                // adapter's array.
                itemNames[it] = groupName.get(it).toString();
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    activity, android.R.layout.simple_spinner_item, itemNames);
            spinnerArrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
            // Position 0 is loaded straight away; with the placeholder entry the lookup finds no
            // rows and loadImage shows its "No file to Display!" toast.
            showImageAt(1, 0, 0, false);

        } catch (Exception e) {}

    }



    /**
     * Only type 1 does anything: it loads the entry at position, and an exception such as a
     * position past the end of itemNames is shown as a short toast with its message instead of
     * propagating.
     */
    private void showImageAt(int type,int groupSelection, int position,Boolean base) {

        if (type == 1) {
            try {
                loadImage(itemNames[position]);
            } catch (Exception e) {
                String error = e.getMessage();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both strings go into the argument bundle under "param1" and "param2", which the framework
     * keeps when it recreates the fragment.
     */
    public static DocViewerFragment newInstance(String param1, String param2) {
        DocViewerFragment fragment = new DocViewerFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadImage(String file){

        // Matches rows whose calsolvers column equals the spinner label, which is placed between
        // single quotes.
        String where = " Where calsolvers = "+"'"+file+"'";

        fileNames  = dbHelper.queryValues(17, where," tblcalsolvers ", 3);
        if(fileNames.size()>0){

            // Only the first returned name is used. Example: "Pump.Curve.PNG" becomes
            // "pump.curve.png" and then "pump.curve", since only the text after the last dot is
            // cut.
            currentImageName = fileNames.get(0).toLowerCase((Locale.US));
            if (currentImageName.contains(".")){

                currentImageName = currentImageName.substring(0,currentImageName.lastIndexOf("."));

            }

            zoomImage = rootView.findViewById(R.id.zoom_image);
            // getIdentifier returns 0 when no drawable has that name in the app's package.
            int imageResource = getResources().getIdentifier(currentImageName, "drawable",activity.getPackageName());
            zoomImage.setImageResource(imageResource);
            // Forces a new measure pass, whose onMeasure in NewZoomableImageView refits and
            // recentres the new drawable and resets its zoom to 1.
            zoomImage.requestLayout();

        } else{
            Toast.makeText(activity, "No file to Display!", Toast.LENGTH_SHORT).show();
        }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_doc_viewer, container, false);


        // activity and dbHelper are set here, before populateSpinner or any spinner callback reads
        // them.
        activity = getActivity();
        dbHelper =  new DatabaseHelper(activity);

        spinner = rootView.findViewById(R.id.spn_spendataselect);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                showImageAt(1,0,pos,false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        r.d(activity);
        r.c();

        TableLayout tblbrain;

        tblbrain=rootView.findViewById(R.id.tbl_app_brain);

        if (tblbrain != null) {
            tblbrain.setVisibility(View.VISIBLE);
        }

        String where = " Where icalnamerefernce = 6 order by imagename asc ";
        groupNames = dbHelper.queryValues(17, where," tblcalsolvers ", 1);

        // A placeholder label keeps the spinner non-empty when the query returns nothing.
        if(groupNames.size()==0){
            groupNames.add("<--No equations Groups-->");
        }

        populateSpinner(groupNames);



        return rootView;
    }



}
