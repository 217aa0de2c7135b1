/*
 * Holds the state of the report being filled in as one shared object: title, description, footer,
 * tags, categories, file attachments, attachment URIs, locale, and the runnables and callbacks
 * kept for invocation and dismissal. init replaces the shared instance with a fresh one, which
 * returns every field to its default. getInstance returns null until init has run at least once.
 * Getters hand out the live lists and map rather than copies, so callers change the draft
 * directly. The reset and clear methods are the way to empty parts of it between reports.
 */
package com.instabug.library.reportsettings;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.bugreporting.model.FileAttachment;
import com.instabug.library.bugreporting.model.ReportCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The class that holds the temporary settings while filling the report
 */

public class ReportDraft {
    /**
     * The single shared draft; init replaces it wholesale, so a reference held across an init call
     * still points to the discarded draft.
     */
    private static ReportDraft instance;

    private boolean showIntro = true;

    // Report type option
    private int reportType;

    private int reportLimit;

    /**
     * ID of the selected category, -2 after a reset.
     */
    private int selectedCategoryId = -2;

    /**
     * A list of file attachments of the report.
     */
    private List<FileAttachment> attachments = new ArrayList<>();

    /**
     * Runnable stored as the pre-invoke runnable
     */
    private Runnable preInvokeRunnable;

    /**
     * Runnable stored as the post-invoke runnable
     */
    private Runnable postInvokeRunnable;

    /**
     * Runnable stored as the on-dismiss runnable
     */
    private Runnable onDismissRunnable;

    /**
     * Callbacks kept next to the runnables; they are only stored and returned, never invoked in
     * this class.
     */
    private OnSdkInvokedCallback sdkInvokedCallback;
    private OnSdkDismissedCallback sdkDismissedCallback;

    /**
     * String to save bug title
     */
    private String reportTitle;
    private String reportDescription;

    /**
     * String to save specified locale
     */
    private Locale locale = null;

    /**
     * Save if the disclaimer is already showed or not
     */
    private boolean disclaimerShown = false;
    private String reportFooter;

    /**
     * Arraylist that contains tags provided by the developer in run time
     */
    private ArrayList<String> tags = new ArrayList<>();

    /**
     * used to save that the email field is required or not
     */
    private boolean emailRequired = false;

    /**
     * the current state of add attachments indicator
     */
    private AttachmentState reportState = new AttachmentState();

    /**
     * the placeHolder for bug report
     */
    private InstabugCustomTextPlaceHolder placeHolder;

    /**
     * Contain the start time for any report
     */
    private long startTime;

    /**
     * A Map of attachments URIs.
     */
    private LinkedHashMap<Uri, String> attachmentUris = new LinkedHashMap<>(10);

    /**
     * List containing all possible report Categories
     */
    private List<ReportCategory> reportCategories;

    /**
     * Currently selected Category
     */
    private ReportCategory reportCategory;

    /**
     * Private so that instances come only from init.
     */
    private ReportDraft() {
    }

    /**
     * Called from SettingsFacade.init; calling it again discards the current draft, including
     * tags, attachments, attachment URIs and the cached locale.
     */
    public static void init() {
        instance = new ReportDraft();
    }

    /**
     * Returns null before the first init, and the facade's delegating methods call straight
     * through on the result.
     */
    public static ReportDraft getInstance() {
        return instance;
    }

    public String getReportFooter() {
        return reportFooter;
    }

    public Runnable getPreInvokeRunnable() {
        return preInvokeRunnable;
    }

    public Runnable getPostInvokeRunnable() {
        return postInvokeRunnable;
    }

    public OnSdkInvokedCallback getSdkInvokedCallback() {
        return sdkInvokedCallback;
    }

    public OnSdkDismissedCallback getSdkDismissedCallback() {
        return sdkDismissedCallback;
    }

    public Runnable getOnDismissRunnable() {
        return onDismissRunnable;
    }

    /**
     * Returns the live insertion-ordered map, so iteration runs from oldest to newest and changes
     * made through it affect the draft directly.
     */
    public LinkedHashMap<Uri, String> getAttachmentUris() {
        return attachmentUris;
    }

    public void clearAttachmentUris() {
        attachmentUris.clear();
    }

    /**
     * Returns the live list, so adding to it has the same effect as addTags.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public List<ReportCategory> getReportCategories() {
        return reportCategories;
    }

    public ReportCategory getReportCategory() {
        return reportCategory;
    }

    /**
     * Swaps in a new list instead of clearing the old one, so a list obtained earlier from getTags
     * keeps its old tags and no longer reflects the draft.
     */
    public void resetTags() {
        tags = new ArrayList<>();
    }

    public long getStartTime() {
        return startTime;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public boolean isDisclaimerShown() {
        return disclaimerShown;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public AttachmentState getReportState() {
        return reportState;
    }

    public InstabugCustomTextPlaceHolder getPlaceHolder() {
        return placeHolder;
    }

    public int getReportLimit() {
        return reportLimit;
    }


    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    /**
     * -2 is also the initial value, so a reset draft and a fresh one report the same id.
     */
    public void resetSelectedCategoryId() {
        this.selectedCategoryId = -2;
    }

    /**
     * Live list; entries are added one per addAttachment call and removed only by
     * clearAttachments.
     */
    public List<FileAttachment> getAttachments() {
        return attachments;
    }

    public void clearAttachments() {
        attachments.clear();
    }


    public void setPreInvokeRunnable(Runnable preInvokeRunnable) {
        this.preInvokeRunnable = preInvokeRunnable;
    }

    public void setPostInvokeRunnable(Runnable postInvokeRunnable) {
        this.postInvokeRunnable = postInvokeRunnable;
    }

    public void setOnDismissRunnable(Runnable onDismissRunnable) {
        this.onDismissRunnable = onDismissRunnable;
    }

    public void setSdkInvokedCallback(OnSdkInvokedCallback sdkInvokedCallback) {
        this.sdkInvokedCallback = sdkInvokedCallback;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public void setSdkDismissedCallback(OnSdkDismissedCallback sdkDismissedCallback) {
        this.sdkDismissedCallback = sdkDismissedCallback;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }


    public void setReportFooter(String reportFooter) {
        this.reportFooter = reportFooter;
    }

    /**
     * Resolves the locale once and caches it, so later calls ignore the context until setLocale
     * changes the cached value.
     */
    public Locale getLocale(Context context) {
        if (locale != null) {
            return locale;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a list of locales, and the first entry is the
            // user's top preference.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    public void setReportLimit(int reportLimit) {
        this.reportLimit = reportLimit;
    }

    /**
     * Passing null clears the cache, so the next getLocale reads the device configuration again.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Keeps at most ten URIs: with A through J stored, adding K removes A and leaves B through K,
     * while re-adding C only replaces its path and removes nothing.
     */
    public void addAttachmentUri(Uri uri, String screenshotPath) {
        if (attachmentUris.size() == 10 && !attachmentUris.containsKey(uri)) {
            // at the limit of 10 entries the oldest one is dropped
            Iterator<Uri> it = attachmentUris.keySet().iterator();
            // In an insertion-ordered map the first key is the oldest one; a key put again with a
            // new path keeps its original position.
            Uri fullFileUri = it.next();
            attachmentUris.remove(fullFileUri);
        }
        attachmentUris.put(uri, screenshotPath);
    }

    public void setReportCategories(List<ReportCategory> reportCategories) {
        this.reportCategories = reportCategories;
    }

    public void setReportCategory(ReportCategory reportCategory) {
        this.reportCategory = reportCategory;
    }

    /**
     * Appends in argument order without removing duplicates; a call with no arguments adds
     * nothing.
     */
    public void addTags(String... tags) {
        Collections.addAll(this.tags, tags);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public void setDisclaimerShown(boolean disclaimerShown) {
        this.disclaimerShown = disclaimerShown;
    }

    /**
     * Returns the draft so calls can be chained; the facade ignores the return value.
     */
    public ReportDraft setReportState(AttachmentState reportState) {
        this.reportState = reportState;
        return this;
    }

    public void setPlaceHolder(InstabugCustomTextPlaceHolder placeHolder) {
        this.placeHolder = placeHolder;
    }

    /**
     * Each call adds a new FileAttachment, so the same name added twice appears twice.
     */
    public void addAttachment(CharSequence fileName, boolean encrypted) {
        attachments.add(new FileAttachment(fileName, encrypted));
    }
}
