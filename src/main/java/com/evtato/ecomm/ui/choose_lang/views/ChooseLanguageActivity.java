/*
 * Lists thirteen languages in a single-choice grid with the saved language pre-checked. Tapping a
 * language previews it by switching the locale and relabelling the heading and button, but does
 * not save it. Continue saves the checked language and finishes with RESULT_OK. The toolbar back
 * button and the system back button both restore the saved language before leaving without saving.
 */
package com.evtato.ecomm.ui.choose_lang.views;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Language;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.utils.AppUtils;

import java.util.ArrayList;

public class ChooseLanguageActivity extends EcommActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    GridView gridView;
    ImageView backButton;
    Button continueButton;
    TextView heading;
    ArrayAdapter<Language> adapter;
    /**
     * Grid positions match this list's order, and both click handlers index into it by position.
     */
    ArrayList<Language> languages = new ArrayList<>();
    String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        // The language_source extra is read from the launching intent and kept in source.
        source = getIntent().getExtras().getString("language_source");
        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.back_button_toolbar);
        continueButton = findViewById(R.id.btn_continue);
        heading = findViewById(R.id.tv_choose_lang_heading);
        gridView = findViewById(R.id.gv_chooseLanguage);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        addLanguages();
        // ArrayAdapter draws each Language through its toString into the choose_language_cell
        // layout.
        adapter = new ArrayAdapter<Language>(this, R.layout.choose_language_cell, languages);
        gridView.setAdapter(adapter);
        // Runs after setAdapter. A null saved language, or one not in the list, leaves nothing
        // checked.
        setLanguage();
        gridView.setOnItemClickListener(this);
    }

    private void addLanguages() {
        languages.add(Language.ENGLISH);
        languages.add(Language.HINDI);
        languages.add(Language.KANNADA);
        languages.add(Language.GUJRATI);
        languages.add(Language.ASSAMESE);
        languages.add(Language.TELUGU);
        languages.add(Language.MARATHI);
        languages.add(Language.BENGALI);
        languages.add(Language.NEPALI);
        languages.add(Language.ODIYA);
        languages.add(Language.TAMIL);
        languages.add(Language.MALAYALAM);
        languages.add(Language.PUNJABI);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button_toolbar:
                // Undoes any preview by reapplying the saved language before closing.
                setNewLanguage(UserState.getUserSelectedLanguage().getISOname());
                finish();
                break;
            case R.id.btn_continue:
                // Uses the grid's single-choice state, which onItemClick taps and setLanguage
                // update.
                int position = gridView.getCheckedItemPosition();
                changeLanguage(languages.get(position));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Applies the language, then persists it; the back paths read that persisted value.
     */
    private void changeLanguage(Language language) {
        String isoName = language.getISOname();
        setNewLanguage(isoName);
        saveNewLanguage(isoName);
    }



    private void setLanguage() {
        Language language = UserState.getUserSelectedLanguage();
        if (language != null && languages.indexOf(language) != -1)
            gridView.setItemChecked(languages.indexOf(language), true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Preview only: the locale changes, but UserState is untouched until Continue.
        String isoName = languages.get(position).getISOname();
        setNewLanguage(isoName);
        // Re-reads the two strings so they appear in the new language at once; other text keeps
        // its old language.
        updateString();
    }

    private void setNewLanguage(String isoName) {
        // Applied to both this activity and the application context, so resources fetched through
        // either use the chosen language.
        AppUtils.setAppLanguage(isoName, this);
        AppUtils.setAppLanguage(isoName, EcommApp.getAppContext());
    }

    private void saveNewLanguage(String isoName) {
        UserState.setUserLanguage(isoName);
    }

    private void updateString() {
        heading.setText(getString(R.string.language_header));
        continueButton.setText(getString(R.string.btn_text_continue));
    }

    @Override
    public void onBackPressed() {
        // Same revert as the toolbar back button, done before the default back handling finishes
        // the activity.
        setNewLanguage(UserState.getUserSelectedLanguage().getISOname());
        super.onBackPressed();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // This screen uses no presenter.
        return null;
    }
}
