package com.evtato.ecomm.ui.home_screen.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixroro.orderme.databinding.FragmentDefaultNavBinding;

/**
 * Default nav host fragment which serves as a placeholder
 */
public class DefaultNavFragment extends Fragment {

    /**
     * Created in onCreateView and held for the fragment's lifetime.
     */
    private FragmentDefaultNavBinding binder;

    /**
     * this api inflates the placeholder layout
     *
     * @param inflater           param
     * @param container          param
     * @param savedInstanceState param
     * @return return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root is returned unattached and the fragment
        // manager adds it to the host.
        binder = FragmentDefaultNavBinding.inflate(inflater);
        return binder.getRoot();
    }


}
