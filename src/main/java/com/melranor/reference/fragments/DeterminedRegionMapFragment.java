package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.activity.MainDashboardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the region found for the device's location. Yes reports it to MainDashboardActivity, No
 * reports an empty list, which the activity answers with the region list. The map renderer is not
 * rebuilt: a plain view stands in its place.
 */
public class DeterminedRegionMapFragment extends InjectAbstractFragment {
    /**
     * Argument key shared by getInstance and onViewCreated.
     */
    private static final String REGION = "Region";

    @Bind(R.id.regionDetectTitle)
    TextView regionDetectTitle;
    @Bind(R.id.regionDetectNoBtn)
    Button regionDetectNoBtn;
    @Bind(R.id.regionDetectYesBtn)
    Button regionDetectYesBtn;
    @Bind(R.id.regionDetectMapView)
    View regionDetectMapView;

    public static DeterminedRegionMapFragment getInstance(Region region) {
        DeterminedRegionMapFragment fragment = new DeterminedRegionMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REGION, region);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_determined_region;
    }

    @Override
    public String getTitle() {
        return getString(R.string.region_detect_screen_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires creation through getInstance; without arguments this throws
        // NullPointerException.
        Region region = (Region) getArguments().getSerializable(REGION);
        regionDetectTitle.setText(getString(R.string.region_detect_question, region.getTitle()));
        // Assumes the host is MainDashboardActivity; captured once for both buttons.
        MainDashboardActivity activity = (MainDashboardActivity) getActivity();
        regionDetectYesBtn.setOnClickListener(v -> {
            // Yes sends a one-element list, and the activity stores element 0.
            List<Region> chosen = new ArrayList<>();
            chosen.add(region);
            answer(activity, chosen);
        });
        // No sends an empty list, which makes the activity open the region list.
        regionDetectNoBtn.setOnClickListener(v -> answer(activity, new ArrayList<>()));
    }

    /**
     * Pops this screen before reporting, so a list the activity opens in answer is not popped with it.
     */
    private void answer(MainDashboardActivity activity, List<Region> chosen) {
        getFragmentManager().popBackStack();
        activity.chosenRegionFromRegionsFragment.onNext(chosen);
    }

    /**
     * Like the region list, this screen is left only by an answer.
     */
    @Override
    public boolean onBackPressed() {
        // True makes MainDashboardActivity skip its default back handling.
        return true;
    }
}
