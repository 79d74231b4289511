/*
 * Supplies the cells of a game grid to a RecyclerView, one TextView per entry of items. The
 * constructor turns gridType into a column count and derives one cell size shared by every cell.
 * onBindViewHolder then picks each cell's shaded box background by index, shows the entry as text
 * or, for the picture categories, as a drawable named by imageNameFor, and swaps in the answer
 * when the position is listed in highlightIndices. Clicks on a cell are forwarded with its adapter
 * position to the listener given through setOnItemClickListener, and clearItems empties the grid.
 */
package com.telmerex.www.engineeringchemical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ItemViewHolder> {

    /**
     * Cell contents in row-major order; an entry of "y" is shown blank.
     */
    private String[] items = new String[]{};
    /**
     * Positions, stored as decimal strings, whose cell shows the entry of answers at that position
     * instead of the entry in items.
     */
    private String[] highlightIndices = new String[]{};
    /**
     * "animals", "flags" and "fruits" turn codes "1" to "9" into pictures; any other value shows
     * the entries as text.
     */
    private String category;
    /**
     * Grid type as a decimal string; it selects both the column count and the background pattern.
     */
    private String gridType;
    private int itemWidth;
    private int itemHeight;
    /**
     * Last name resolved by imageNameFor, overwritten on each picture cell that is bound.
     */
    private String imageName;
    private int columns;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener listener;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Indexed by cell position, so it needs an entry at every position listed in highlightIndices.
     */
    private ArrayList<String> answers;

    /**
     * Integer.valueOf throws NumberFormatException if gridType is not a decimal number; rowWidth
     * is the pixel width that one row of cells must share.
     */
    GridAdapter(Context context, String[] items, String[] highlightIndices, String category,String gridType, ArrayList answers, int rowWidth, Boolean landscape) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.highlightIndices = highlightIndices;
        this.context = context;
        this.category = category;
        this.gridType = gridType;
        this.answers = answers;

        columns =  Integer.valueOf(gridType);

        // Type "2" lays out 4 columns and "10" lays out 3; any other number is used as the column
        // count. Example: "10" with rowWidth 1000 gives gap 4, 1000/4 = 250, ×1.05 = 262.5,
        // rounded to 263 wide and 241 high.
        switch (columns){
            case 2:
                columns = 4;
                break;
            case 10:
                columns = 3;
                break;
            default:
                columns = Integer.valueOf(gridType);
        }
        // One extra gap slot per row. Example: rowWidth 1000 with type "9" gives 1000/10 = 100 by
        // integer division, then ×1.05 = 105 wide. Height is 96, or 68 with landscape.
        int gap = columns+1;
        itemWidth = (int) Math.round(rowWidth/gap*1.05);
        itemHeight = (int) (itemWidth*0.92);
        if(landscape) itemHeight = (int) (itemWidth*0.65);
    }

    /**
     * Maps a code "1" to "9" to a drawable name within the current category; any other code or
     * category returns an empty string, for which getIdentifier finds no resource.
     */
    private String imageNameFor(String dotCode){
        String imageName = "";

        switch (category){
            case "animals":
                switch (dotCode){
                    case "1":
                        imageName = "cheetah";
                        break;
                    case "2":
                        imageName = "cowh";
                        break;
                    case "3":
                        imageName = "dogh";
                        break;
                    case "4":
                        imageName = "frogh";
                        break;
                    case "5":
                        imageName = "horseh";
                        break;
                    case "6":
                        imageName = "lionh";
                        break;
                    case "7":
                        imageName = "monh";
                        break;
                    case "8":
                        imageName = "snakeh";
                        break;
                    case "9":
                        imageName = "tigerh";
                        break;
                }
                break;
            case "flags":
                switch (dotCode){
                    case "1":
                        imageName = "australia";
                        break;
                    case "2":
                        imageName = "canada";
                        break;
                    case "3":
                        imageName = "brazil";
                        break;
                    case "4":
                        imageName = "beliguim";
                        break;
                    case "5":
                        imageName = "italy";
                        break;
                    case "6":
                        imageName = "uk";
                        break;
                    case "7":
                        imageName = "germany";
                        break;
                    case "8":
                        imageName = "japn";
                        break;
                    case "9":
                        imageName = "usa";
                        break;
                }
                break;
            case "fruits":
                switch (dotCode){
                    case "1":
                        imageName = "watermelon";
                        break;
                    case "2":
                        imageName = "cherry";
                        break;
                    case "3":
                        imageName = "orange";
                        break;
                    case "4":
                        imageName = "plum";
                        break;
                    case "5":
                        imageName = "peach";
                        break;
                    case "6":
                        imageName = "kiwi";
                        break;
                    case "7":
                        imageName = "apple";
                        break;
                    case "8":
                        imageName = "pineapple";
                        break;
                    case "9":
                        imageName = "banana";
                        break;
                }
                break;
        }

        return imageName;
    }

    /**
     * Shades cells box by box so that neighbouring boxes differ, reading index row-major. Type "2"
     * is 4×4 with 2×2 boxes: top-left and bottom-right use box_rect, top-right box_rect1 and
     * bottom-left box_rect2. Indices not listed and other grid types keep whatever background the
     * recycled view already had.
     */
    private void applyItemBackground(TextView label, int index, String gridType) {

        switch (gridType){
            case "2":
                switch (index) {
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                        break;
                    case 8:
                    case 9:
                    case 12:
                    case 13:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                        break;
                    case 0:
                    case 1:
                    case 4:
                    case 5:
                    case 10:
                    case 11:
                    case 14:
                    case 15:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));
                        break;
                }
                break;
            // Six columns split into boxes two rows tall and three wide. Example: index 27 is row
            // 4, column 3, the right box of the bottom band, so it gets box_rect2.
            case "6":
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 15:
                    case 16:
                    case 17:
                    case 21:
                    case 22:
                    case 23:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 9:
                    case 10:
                    case 11:
                    case 24:
                    case 25:
                    case 26:
                    case 30:
                    case 31:
                    case 32:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 18:
                    case 19:
                    case 20:
                    case 27:
                    case 28:
                    case 29:
                    case 33:
                    case 34:
                    case 35:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                        break;
                }
                break;
            // Nine columns in 3×3 boxes, each band of three rows using each of the three drawables
            // once. Example: index 40 is row 4, column 4, the centre box, so it gets box_rect.
            case "9":
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 9:
                    case 10:
                    case 11:
                    case 18:
                    case 19:
                    case 20:
                    case 33:
                    case 34:
                    case 35:
                    case 42:
                    case 43:
                    case 44:
                    case 51:
                    case 52:
                    case 53:
                    case 57:
                    case 58:
                    case 59:
                    case 66:
                    case 67:
                    case 68:
                    case 75:
                    case 76:
                    case 77:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect2));
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 12:
                    case 13:
                    case 14:
                    case 21:
                    case 22:
                    case 23:
                    case 27:
                    case 28:
                    case 29:
                    case 36:
                    case 37:
                    case 38:
                    case 45:
                    case 46:
                    case 47:
                    case 60:
                    case 61:
                    case 62:
                    case 69:
                    case 70:
                    case 71:
                    case 78:
                    case 79:
                    case 80:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect1));
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 15:
                    case 16:
                    case 17:
                    case 24:
                    case 25:
                    case 26:
                    case 30:
                    case 31:
                    case 32:
                    case 39:
                    case 40:
                    case 41:
                    case 48:
                    case 49:
                    case 50:
                    case 54:
                    case 55:
                    case 56:
                    case 63:
                    case 64:
                    case 65:
                    case 72:
                    case 73:
                    case 74:
                        label.setBackground(ContextCompat.getDrawable(context, R.drawable.box_rect));
                        break;
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The RecyclerView shows exactly one cell per entry of items, whatever the column count.
        return items.length;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String gridStr = items[position];
        String text = "";

        // Type "10" only clears the text, with no background and no highlight handling, so a
        // recycled view keeps its earlier background.
        switch (gridType) {
            case "10":
                text = "";
                holder.label.setText(text);
                break;
            default:
                applyItemBackground(holder.label, position, gridType);
                if(gridStr.equals("y")){
                    text = "";
                    holder.label.setText(text);
                } else if(category.equals("animals") || category.equals("fruits") || category.equals("flags")){
                    imageName = imageNameFor(gridStr);
                    // The picture replaces the box background set just above; the code stays as
                    // the text, but colour 0 is fully transparent, so the code cannot be seen.
                    holder.label.setBackgroundResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));
                    holder.label.setText(gridStr);
                    holder.label.setTextColor(0);
                } else {
                    holder.label.setText(gridStr);
                }
                // Example: position 12 with highlightIndices {"3", "12"} matches the second entry,
                // so answers.get(12) is shown; the loop stops at the first match.
                for(int j=0; j < highlightIndices.length; j++){
                    String indexStr = String.valueOf(position);
                    if(indexStr.equals(highlightIndices[j])) {
                        String result = answers.get(position);
                        if(category.equals("animals") || category.equals("fruits") || category.equals("flags")) {
                            imageName = imageNameFor(result);
                            holder.label.setBackgroundResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));
                        } else {
                            holder.label.setText(result);
                        }
                        break;
                    }
                }
                break;
        }
        // Every cell gets the size computed in the constructor, overriding the size from the item
        // layout.
        layoutParams = holder.label.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.label.setLayoutParams(layoutParams);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recyler_view_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Empties the grid before a new game is laid out.
     */
    void clearItems() {
        items = new String[]{};
        highlightIndices = new String[]{};
        // After this getItemCount returns 0, and notifyDataSetChanged makes the RecyclerView drop
        // every cell it shows.
        notifyDataSetChanged();
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;

        ItemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.info_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter's data
                // is changing; it is passed on unchanged.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
