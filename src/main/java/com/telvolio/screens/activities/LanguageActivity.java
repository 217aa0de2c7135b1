/*
 * Lists the languages from the languageNames, languageCodes and languageIcons resource arrays in a
 * RecyclerView, with the row whose code matches the stored language marked as selected. Tapping a
 * row moves the selection through the adapter's callback, which records selectedIndex and sets
 * languageChanged. The toolbar's done button then either saves the chosen code to AppPrefs and
 * finishes with RESULT_OK, or just finishes when nothing changed. onCreate binds the views and
 * wires the done button, and onResume rebuilds the list.
 */
package com.telvolio.screens.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.LanguageDataModel;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.LanguageUpdateAdapter;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity {
    private LanguageActivity activity;
    private Resources resources;
    private TextView doneTv;
    @BindView(R.id.rvLanguageUpdate)
    RecyclerView rvLanguageUpdate;
    private ArrayList<LanguageDataModel> languages;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Position in languages of the row the user last picked. It is read only when languageChanged
     * is true, so its starting value of 0 is never used to save a language.
     */
    private int selectedIndex = 0;
    private boolean languageChanged = false;
    @BindView(R.id.toolbarLine)
    View toolbarLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        activity = LanguageActivity.this;
        resources = getResources();

        // ButterKnife.bind must come after setContentView and before toolbarLine is used two lines
        // below, or the bound fields are still null.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.dialog_fullscreen_language_title));
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        setupDoneButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is rebuilt from the stored language on every resume, so the checked row always
        // reflects AppPrefs. selectedIndex and languageChanged are reset to match it.
        selectedIndex = 0;
        languageChanged = false;
        setupList();
    }

    public void setupList() {

        languages = new ArrayList<>();
        loadLanguages(languages);

        rvLanguageUpdate.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        rvLanguageUpdate.setLayoutManager(layoutManager);
        adapter = new LanguageUpdateAdapter(activity, languages, new LanguageUpdateAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(ArrayList<LanguageDataModel> languages, int position, int previousLanguage) {
                // Tapping the row that is already selected does nothing, so languageChanged stays
                // false and Done simply closes the screen.
                if (!languages.get(position).isSelected()) {
                    // 999 means no language was selected before
                    if (previousLanguage != 999)
                        languages.get(previousLanguage).setSelected(false);
                    // Both the new row and the old row are redrawn, so only one row shows as
                    // selected. For example, moving from row 0 to row 2 notifies row 2 and then
                    // row 0.
                    languages.get(position).setSelected(true);
                    adapter.notifyItemChanged(position);

                    if (previousLanguage != 999)
                        adapter.notifyItemChanged(previousLanguage);

                    // Only the last tap counts. Picking rows 2 and then 1 leaves selectedIndex at
                    // 1.
                    selectedIndex = position;
                    languageChanged = true;
                }
            }
        });
        rvLanguageUpdate.setAdapter(adapter);
    }

    public void setupDoneButton() {
        // tvRight is found with findViewById instead of ButterKnife. If the view is absent,
        // setText on the next line throws.
        doneTv = (TextView) findViewById(R.id.tvRight);
        doneTv.setText(getString(R.string.common_done));
        doneTv.setVisibility(View.VISIBLE);
        doneTv.setOnClickListener(doneClickListener);
    }

    public View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (languageChanged) {
                // Only the language code is saved. The caller gets an empty Intent with RESULT_OK
                // and must read the new language from AppPrefs.
                AppPrefs.setLatestLanguage(languages.get(selectedIndex).getLanguageCode());
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    };

    /**
     * Builds one model per entry of languageNames, taking the code and the icon at the same index.
     * The three arrays must therefore be in the same order, and languageCodes and languageIcons
     * must be at least as long as languageNames. If no code equals AppPrefs.getLatestLanguage(),
     * no row starts selected. Models are appended, so the caller passes a fresh list.
     */
    public void loadLanguages(ArrayList<LanguageDataModel> languages) {
        String languageNames[] = resources.getStringArray(R.array.languageNames);
        String languageCodes[] = resources.getStringArray(R.array.languageCodes);
        TypedArray languageIcons = resources.obtainTypedArray(R.array.languageIcons);

        for (int i = 0; i < languageNames.length; i++) {
            LanguageDataModel languageDataModel = new LanguageDataModel();

            if (languageCodes[i].equals(AppPrefs.getLatestLanguage())) {
                languageDataModel.setSelected(true);
            } else {
                languageDataModel.setSelected(false);
            }
            languageDataModel.setLanguageIcon(ContextCompat.getDrawable(activity, languageIcons.getResourceId(i, 0)));
            languageDataModel.setLanguageTitle(languageNames[i]);
            languageDataModel.setLanguageCode(languageCodes[i]);
            languages.add(languageDataModel);
        }
        // The TypedArray is recycled only after the loop, once every icon id has been read.
        languageIcons.recycle();
    }
}
