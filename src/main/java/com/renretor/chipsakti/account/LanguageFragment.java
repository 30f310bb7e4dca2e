/*
 * Shows the current app language in the account tab and opens a LanguageWindow to change it. A
 * flag blocks repeated taps for 300 ms after each opening, so a fast double tap cannot stack two
 * windows.
 */
package com.renretor.chipsakti.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.language.LanguageWindow;
import com.renretor.chipsakti.data.Language;

import java.util.Objects;

public class LanguageFragment extends Fragment {

    public static LanguageFragment newInstance() {
        LanguageFragment fragment = new LanguageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.account_fragment_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.mrly_select_00).setOnClickListener(view1 -> {
            // isClick is cleared as the window opens and set back on the main looper after 300 ms.
            // Taps in that gap are ignored.
            if (isClick) {
                LanguageWindow languageWindow = new LanguageWindow(Objects.requireNonNull(getActivity()));
                languageWindow.show();
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });

        TextView language = view.findViewById(R.id.txvw_language_00);
        // Only Language.ENGLISH shows "Bahasa Inggris", and any other stored language shows
        // "Bahasa Indonesia". The label is set once, when the view is created.
        if(Language.getLanguage(getActivity()).equals(Language.ENGLISH)){
            language.setText("Bahasa Inggris");
        }else {
            language.setText("Bahasa Indonesia");
        }
    }

    /**
     * Starts true so the first tap after creation always opens the window.
     */
    private boolean isClick = true;
}
