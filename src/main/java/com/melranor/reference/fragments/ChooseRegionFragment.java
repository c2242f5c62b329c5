/*
 * Shows the regions passed in the arguments as a list and lets the user pick one. The pick goes to
 * the host MainDashboardActivity through its chosenRegionFromRegionsFragment, and then the
 * fragment pops itself off the back stack. While the list is on screen, the activity's action bar
 * menu icon and action layout are hidden. They are made visible again only in the item click
 * handler, just before the pop.
 */
package com.melranor.reference.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseRegionFragment extends InjectAbstractFragment {
    @Bind(R.id.regionPickerList)
    ListView regionPickerList;

   public ChooseRegionFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.choose_region_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.choose_region);
    }

    /**
     * Backed by the regions field, so the adapter shows whatever onViewCreated adds to that list.
     */
    ArrayAdapter<Region> listAdapter;
    List<Region> regions = new ArrayList<>();

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        final ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.text_on_background));
        // Alpha 127 out of 255 draws the divider at about half the opacity of the text colour.
        drawable.setAlpha(127);
        regionPickerList.setDivider(drawable);
        regionPickerList.setDividerHeight(ImageUtils.convertToPx(getContext(), 1));
        // The arguments must hold a Region.RegionsList under "RegionsList". If the bundle is null
        // or the value has another type, this line throws.
        regions.addAll(((Region.RegionsList)bundle.get("RegionsList")).regionsList);
        listAdapter = new ArrayAdapter<Region>(getContext(), R.layout.simple_list_item,regions);
        regionPickerList.setAdapter(listAdapter);
        // Requires the host to be a MainDashboardActivity; any other host fails the cast here.
        MainDashboardActivity activity = ((MainDashboardActivity) getActivity());
        regionPickerList.setOnItemClickListener((adapterView, view1, i, l) -> {
            // The picked region is wrapped in a one-element list because the subject's onNext
            // takes a List<Region>. For example, tapping row 2 sends [regions.get(2)].
            List<Region> tempList = new ArrayList<>();
            tempList.add(regions.get(i));
            activity.chosenRegionFromRegionsFragment.onNext(tempList);
            // The action bar views are restored before the pop, because this handler is the only
            // place in this fragment that shows them again.
            activity.getIActionBar().getMenuIcon().setVisibility(View.VISIBLE);
            activity.getIActionBar().getActionLayout().setVisibility(View.VISIBLE);
            getFragmentManager().popBackStack();
        });
        activity.getIActionBar().getMenuIcon().setVisibility(View.INVISIBLE);
        activity.getIActionBar().getActionLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
