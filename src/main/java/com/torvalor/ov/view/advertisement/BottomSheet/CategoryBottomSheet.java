/*
 * Shows filter categories in a two-column grid inside a bottom sheet, hands the tapped category to
 * the caller's callback and then closes the sheet. The callback and the list are held in plain
 * fields that only newInstance fills, not in fragment arguments. The adapter reports taps back to
 * this fragment through onCategoryClick, which forwards them to the OnCategorySelected listener.
 */
package com.torvalor.ov.view.advertisement.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.FragmentCategoryBottomSheetBinding;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;
import com.torvalor.ov.view.adapter.advertiesments.CategoriesRecyclerAdapter;

import java.util.ArrayList;

public class CategoryBottomSheet extends BottomSheetDialogFragment implements CategoriesRecyclerAdapter.OnCategoryClickListener {

    private FragmentCategoryBottomSheetBinding mBinding;
    private OnCategorySelected listener;
    private CategoriesRecyclerAdapter categoriesRecyclerAdapter;
    private ArrayList<FilterCategoryData> categoryList;

    /**
     * Fills the fields straight on the new instance, so they exist only in memory and are not
     * restored when the fragment is recreated; the onCreate check depends on that.
     */
    public static CategoryBottomSheet newInstance(OnCategorySelected listener,ArrayList<FilterCategoryData> categoryList) {
        CategoryBottomSheet categoryBottomSheet = new CategoryBottomSheet();
        categoryBottomSheet.listener = listener;
        categoryBottomSheet.categoryList = categoryList;
        return categoryBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated and initialize runs before the root is returned, so the recycler
        // already has its grid and adapter when the view first appears.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_bottom_sheet, container, false);

        initialize();
        return mBinding.getRoot();
    }

    private void initialize() {
        // The adapter receives the list that newInstance stored, and this fragment as its click
        // listener.
        categoriesRecyclerAdapter = new CategoriesRecyclerAdapter(requireContext(), categoryList, this);
        // The layout's app:layoutManager is lost (androidx/recyclerview/R.java holds attr ids that
        // this build's resources don't have), so the grid is set here.
        mBinding.categoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mBinding.categoryRecycler.setAdapter(categoriesRecyclerAdapter);
    }


    /**
     * Implemented by the host to receive the category the user picked.
     */
    public interface OnCategorySelected {
        void onSelectCategory(FilterCategoryData category);
    }


    @Override
    public void onCategoryClick(FilterCategoryData category) {
        // Reports the pick first and then closes the sheet, so each tap selects one category at
        // most and the sheet does not stay open afterwards.
        listener.onSelectCategory(category);
        dismiss();
    }
}
