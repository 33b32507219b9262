/*
 * Lists saved searches in a RecyclerView, filtered by a category string chosen at construction,
 * and lets each row be opened, removed or re-tagged. The constructor and setData map that string
 * to one of five MyDatabaseManager queries and keep the result in arrayListGiven. Binding and
 * every click handler read that list by adapter position. Tapping a name or date stores the chosen
 * search in the shared static Constants.target and starts DrawRootActivity; the delete and tag
 * icons write through databaseManager, then call interfaceSearches.onDeleteSearch and request a
 * full rebind. A click whose position no longer maps to a list entry sends the user back to
 * MainActivity and finishes the host activity.
 */
package com.example.gpsandnavigationmapboxfha.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Activities.DrawRootActivity;
import com.example.gpsandnavigationmapboxfha.Activities.MainActivity;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceSearches;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import java.util.ArrayList;

/**
 * Each row comes from item_search: a name, a date, a delete icon and a strip of four category
 * icons (home, office, favourite, journey).
 */
public class FavsSavedAdapter extends RecyclerView.Adapter<FavsSavedAdapter.FavsSavedHolder> {
    final String TAG=FavsSavedAdapter.class.getSimpleName();
    /**
     * Current rows. The constructor and setData replace the whole list and nothing here edits it
     * in place; bind and every listener index it by adapter position.
     */
    ArrayList<MySearchModel> arrayListGiven =new ArrayList<>();
    Context context;
    Activity activity;
    /**
     * Category fixed at construction: "All", "Home", "Office", "Favourite", or any other string
     * for journeys. setData does not change it, so bind and delete keep using the constructor's
     * value even after another category's rows are loaded.
     */
    String typeOfData;
    /**
     * Receives onDeleteSearch after every delete and after every tag toggle, including toggles
     * that add a tag.
     */
    InterfaceSearches interfaceSearches;
    MyDatabaseManager databaseManager;

    /**
     * Loads rows from the database right away, so the adapter is filled before it is attached. The
     * comparison is case-sensitive, and type must not be null because type.equals is called on it.
     */
    public FavsSavedAdapter(String type,Context context, Activity activity,InterfaceSearches intersearch) {
        this.context=context;
        this.activity=activity;
        this.typeOfData=type;
        this.interfaceSearches=intersearch;
        databaseManager = new MyDatabaseManager(context);

        if(type.equals("All"))
        {
            arrayListGiven = databaseManager.getAllSearches();
        }
        else if(type.equals("Home"))
        {
            arrayListGiven = databaseManager.getAllSearchHome();
        }
        else if(type.equals("Office"))
        {
            arrayListGiven = databaseManager.getAllSearchOffice();
        }
        else if(type.equals("Favourite"))
        {
            arrayListGiven = databaseManager.getAllSearchFavorite();
        }
        else
        {
            arrayListGiven = databaseManager.getAllSearchJourney();
        }
    }

    @NonNull
    @Override
    public FavsSavedAdapter.FavsSavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new FavsSavedAdapter.FavsSavedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavsSavedAdapter.FavsSavedHolder holder, int position) {
        // Guards against a stale position or a null entry. Such a row keeps whatever texts and
        // tints the recycled view already held.
        if (position >= 0 && position < arrayListGiven.size() && arrayListGiven.get(position)!=null) {
            holder.tvname.setText(arrayListGiven.get(position).getName());
            holder.tvDate.setText(arrayListGiven.get(position).getDate());
            // Outside "All" the tag strip is hidden, and nothing sets it back to visible. That
            // holds because typeOfData stays the same for the adapter's whole life.
            if(!typeOfData.equals("All"))
            {
                holder.linearType.setVisibility(View.GONE);
            }
            else {
                // Each icon is tinted blue when the row has that tag and dull otherwise. Both
                // branches set a filter, so a recycled view never keeps the previous row's tint.
                // SRC_IN keeps the icon's shape and replaces its colours with the tint.
                if(arrayListGiven.get(position).isHome())
                    holder.ivHome.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                else  holder.ivHome.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);

                if(arrayListGiven.get(position).isOffice())
                    holder.ivOffice.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                else  holder.ivOffice.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);

                if(arrayListGiven.get(position).isFavourite())
                    holder.ivfavorite.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                else  holder.ivfavorite.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);

                if(arrayListGiven.get(position).isJourney())
                    holder.ivJourney.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                else  holder.ivJourney.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Reloads rows with the same string mapping as the constructor, then rebinds every visible
     * row. typeOfData is left untouched, so e.g. setData("Home") on an adapter built with "All"
     * shows home rows but keeps the tag strip and the full-delete behaviour of "All".
     */
    public void setData(String type) {

        switch (type) {
            case "All":
                arrayListGiven = databaseManager.getAllSearches();
                break;
            case "Home":
                arrayListGiven = databaseManager.getAllSearchHome();
                break;
            case "Office":
                arrayListGiven = databaseManager.getAllSearchOffice();
                break;
            case "Favourite":
                arrayListGiven = databaseManager.getAllSearchFavorite();
                break;
            default:
                arrayListGiven = databaseManager.getAllSearchJourney();
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        if(arrayListGiven!=null && arrayListGiven.size()!=0) return arrayListGiven.size();
        else return 0; }


    /**
     * Wires all listeners once per inflated view. Each one reads getAdapterPosition at click time
     * instead of capturing a position, so clicks follow the row it shows after recycling or
     * reordering.
     */
    class FavsSavedHolder extends RecyclerView.ViewHolder {
        FavsSavedHolder(@NonNull View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvSearchName);
            tvDate = itemView.findViewById(R.id.tvSearchDate);
            ivDelete = itemView.findViewById(R.id.ivDelete);

            linearType=itemView.findViewById(R.id.linearTypes);
            ivHome=itemView.findViewById(R.id.ivHome);
            ivOffice=itemView.findViewById(R.id.ivOffice);
            ivfavorite=itemView.findViewById(R.id.ivFavorite);
            ivJourney=itemView.findViewById(R.id.ivJourney);

            View.OnClickListener listener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // NO_POSITION (-1) occurs while the item is being removed or a full rebind is
                    // pending; the click is then ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The chosen search travels through the static Constants.target, not the
                    // Intent; only the "typeOfActivty" extra, set to "3", goes with the Intent.
                    Constants.target=  arrayListGiven.get(position);
                    Intent intent=new Intent(context,DrawRootActivity.class);
                    // Android requires NEW_TASK when starting an activity from a context that is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("typeOfActivty","3");
                    context.startActivity(intent);

                }
            };
            View.OnClickListener listenerDelete=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Bounds and null are checked again because setData may have swapped the list
                    // since this row was bound.
                    if(arrayListGiven!=null && position>=0 && position<arrayListGiven.size() && arrayListGiven.get(position)!=null) {
                        MySearchModel search = arrayListGiven.get(position);
                        try {
                           // In "All" the record itself is deleted. In a single category only that
                           // category's flag is cleared, so the search stays stored under its
                           // other tags.
                           if(typeOfData.equals("All"))
                           {
                               databaseManager.deleteSearch(search);
                           }
                           else if(typeOfData.equals("Home"))
                           {
                               ivHome.setImageResource(R.drawable.ic_airport);
                               databaseManager.setIsHome(search,false);
                           }
                           else if(typeOfData.equals("Office"))
                           {
                               ivHome.setImageResource(R.drawable.ic_airport);
                               databaseManager.setIsOffice(search,false);
                           }
                           else if(typeOfData.equals("Favourite"))
                           {
                               ivHome.setImageResource(R.drawable.ic_airport);
                               databaseManager.setIsFavourite(search,false);
                           }
                           else
                           {
                               ivHome.setImageResource(R.drawable.ic_airport);
                               databaseManager.setIsJourney(search,false);
                           }
                            interfaceSearches.onDeleteSearch();
                            notifyDataSetChanged();

                        } catch (Exception e) {
                            // If the database call throws, the user sees a toast, and the lines
                            // after the try block still notify the callback and rebind.
                            Toast.makeText(context, "Couldn't delete data from database", Toast.LENGTH_SHORT).show();
                        }

                        interfaceSearches.onDeleteSearch();
                        notifyDataSetChanged();
                    }
                    else
                    {
                        // A position outside the list shows a toast, opens MainActivity in a new
                        // task and closes the hosting activity.
                        Toast.makeText(context, "Something Went wrong", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        activity.finish();
                    }
                }
            };
            tvDate.setOnClickListener(listener);
            tvname.setOnClickListener(listener);
            ivDelete.setOnClickListener(listenerDelete);
           // Toggles the home flag. The icon is first tinted to the new state, then the opposite
           // of the current flag is written, then the callback and a rebind follow. Example: a row
           // with isHome false turns blue and is stored with home set to true.
           ivHome.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int position = getAdapterPosition();
                   if(arrayListGiven!=null && position>=0 && position<arrayListGiven.size() && arrayListGiven.get(position)!=null)
                   {
                       MySearchModel search = arrayListGiven.get(position);
                       if(!arrayListGiven.get(position).isHome())
                       {
                           ivHome.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsHome(search,true);
                          interfaceSearches.onDeleteSearch();
                          notifyDataSetChanged();
                       }
                       else
                       {
                           ivHome.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsHome(search,false);
                          interfaceSearches.onDeleteSearch();
                          notifyDataSetChanged();
                       }
                   }
                   else
                   {
                       Toast.makeText(context, "Something Went wrong", Toast.LENGTH_SHORT).show();
                       Intent intent = new Intent(context, MainActivity.class);
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       context.startActivity(intent);
                       activity.finish();
                   }
               }
           });

           // Same toggle for the office flag. On a bad position it returns to MainActivity without
           // showing a toast.
           ivOffice.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int position = getAdapterPosition();
                   if(arrayListGiven!=null && position>=0 && position<arrayListGiven.size() && arrayListGiven.get(position)!=null)
                   {
                       MySearchModel search = arrayListGiven.get(position);
                       if(!arrayListGiven.get(position).isOffice())
                       {
                           ivOffice.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsOffice(search,true);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                       else
                       {
                           ivOffice.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsOffice(search,false);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                   }
                   else
                   {
                       Intent intent = new Intent(context, MainActivity.class);
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       context.startActivity(intent);
                       activity.finish();
                   }
               }
           });

           // Same toggle for the favourite flag; a bad position shows a toast before returning to
           // MainActivity.
           ivfavorite.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int position = getAdapterPosition();
                   if(arrayListGiven!=null && position>=0 && position<arrayListGiven.size() && arrayListGiven.get(position)!=null)
                   {
                       MySearchModel search = arrayListGiven.get(position);
                       if(!arrayListGiven.get(position).isFavourite())
                       {
                           ivfavorite.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsFavourite(search,true);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                       else
                       {
                           ivfavorite.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsFavourite(search,false);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                   }
                   else
                   {Toast.makeText(context, "Something Went wrong", Toast.LENGTH_SHORT).show();
                       Intent intent = new Intent(context, MainActivity.class);
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       context.startActivity(intent);
                       activity.finish();
                   }
               }});

           // Same toggle for the journey flag. Like the office handler, a bad position returns to
           // MainActivity without a toast.
           ivJourney.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int position = getAdapterPosition();
                   if(arrayListGiven!=null && position>=0 && position<arrayListGiven.size() && arrayListGiven.get(position)!=null)
                   {
                       MySearchModel search = arrayListGiven.get(position);
                       if(!arrayListGiven.get(position).isJourney())
                       {
                           ivJourney.setColorFilter(ContextCompat.getColor(context,R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsJourney(search,true);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                       else
                       {
                           ivJourney.setColorFilter(ContextCompat.getColor(context,R.color.appColorDull), PorterDuff.Mode.SRC_IN);
                           databaseManager.setIsJourney(search,false);
                           interfaceSearches.onDeleteSearch();
                           notifyDataSetChanged();
                       }
                   }
                   else
                   {Intent intent = new Intent(context, MainActivity.class);
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       context.startActivity(intent);
                       activity.finish();
                   }
               }
           });


        }
        /**
         * Holder views are looked up once in the constructor, so bind and the listeners avoid
         * repeated findViewById calls.
         */
        ImageView ivDelete,ivHome,ivOffice,ivfavorite,ivJourney;
        LinearLayout linearType;
        TextView tvname, tvDate;
    }
}
