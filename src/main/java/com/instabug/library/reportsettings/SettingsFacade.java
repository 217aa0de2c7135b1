/*
 * A single entry point for reading and changing settings, routing each call to either
 * SettingsManager or ReportDraft. Calls about the report in progress (title, tags, categories,
 * attachments, locale, invoke and dismiss hooks) go to the draft, and app, user and session
 * settings go to SettingsManager. init must run first: it creates the facade and initializes both
 * back ends, while getInstance alone only creates the facade, leaving ReportDraft.getInstance()
 * null if init never ran. A few methods add logic of their own: joining tags into a string, secure
 * mode switching audio off, converting bytes or legacy categories before storing, and the enabled
 * flag, which lives on the facade itself.
 */
package com.instabug.library.reportsettings;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.bugreporting.model.FileAttachment;
import com.instabug.library.bugreporting.model.ReportCategory;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.model.BugCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class SettingsFacade {
    /**
     * Static, so the flag is shared by every facade object, including ones created before or after
     * init replaces the instance.
     */
    private static boolean enabled;
    /**
     * Set by init, or created lazily by getInstance.
     */
    private static SettingsFacade instance;

    private SettingsFacade() {
    }

    /**
     * Order is facade, then SettingsManager with the context, then a fresh ReportDraft; calling
     * init again also replaces the draft and drops any report in progress, but leaves the static
     * enabled flag untouched.
     */
    public static void init(Context context) {
        instance = new SettingsFacade();
        SettingsManager.init(context);
        ReportDraft.init();
    }

    public boolean isCrashReportingEnabled() {
        return SettingsManager.getInstance().isCrashReportingEnabled();
    }

    public boolean isVideoRecordingEnabled() {
        return SettingsManager.getInstance().isVideoRecordingEnabled();
    }

    public boolean isAutoScreenshotEnabled() {
        return SettingsManager.getInstance().isAutoScreenshotEnabled();
    }

    /**
     * Report type comes from the draft, not SettingsManager, so it returns to its default whenever
     * ReportDraft.init runs.
     */
    public int getReportType() {
        return ReportDraft.getInstance().getReportType();
    }

    public InstabugColorTheme getColorTheme() {
        return SettingsManager.getInstance().getColorTheme();
    }

    public long getDuration() {
        return SettingsManager.getInstance().getDuration();
    }

    public String getUserIdentifier() {
        return SettingsManager.getInstance().getUserIdentifier();
    }

    public boolean isSecureMode() {
        return SettingsManager.getInstance().isSecureMode();
    }

    public boolean isIntroShown() {
        return SettingsManager.getInstance().isIntroShown();
    }

    public boolean isFloatingButtonVisible() {
        return SettingsManager.getInstance().isFloatingButtonVisible();
    }

    public boolean isPushEnabled() {
        return SettingsManager.getInstance().isPushEnabled();
    }

    public String getAppToken() {
        return SettingsManager.getInstance().getAppToken();
    }

    public String getAppVersion() {
        return SettingsManager.getInstance().getAppVersion();
    }

    /**
     * Returns the draft's live tag list, not a copy.
     */
    public ArrayList<String> getTags() {
        return ReportDraft.getInstance().getTags();
    }

    public List<ReportCategory> getReportCategories() {
        return ReportDraft.getInstance().getReportCategories();
    }

    public ReportCategory getReportCategory() {
        return ReportDraft.getInstance().getReportCategory();
    }

    /**
     * Replaces the draft's list rather than clearing it, so lists obtained earlier from getTags
     * keep their contents.
     */
    public void resetTags() {
        ReportDraft.getInstance().resetTags();
    }

    /**
     * Joins the draft's tags with comma and space, for example tags "ui" and "crash" give "ui,
     * crash", a single tag "ui" gives "ui", and no tags give an empty string.
     */
    public String getTagsString() {
        StringBuilder sb = new StringBuilder();

        ArrayList<String> tags = ReportDraft.getInstance().getTags();

        // Guards against a null list; an empty list also falls through to the empty string.
        if (tags != null && tags.size() > 0) {
            int length = tags.size();
            for (int i = 0; i < length; i++) {
                sb.append(tags.get(i));
                // The separator goes after every tag except the last, so the result has no
                // trailing comma.
                if (!(i == (length - 1))) {
                    sb.append(", ");
                }
            }
        }

        return sb.toString();
    }

    public String getReportTitle() {
        return ReportDraft.getInstance().getReportTitle();
    }

    public String getReportDescription() {
        return ReportDraft.getInstance().getReportDescription();
    }

    public String getUserName() {
        return SettingsManager.getInstance().getUserName();
    }

    public boolean isEmailOptional() {
        return SettingsManager.getInstance().isEmailOptional();
    }

    public int getSessionCount() {
        return SettingsManager.getInstance().getSessionCount();
    }

    /**
     * Start time of the current report, read from the draft; getSessionStartTime reads
     * SettingsManager instead.
     */
    public long getStartTime() {
        return ReportDraft.getInstance().getStartTime();
    }

    /**
     * Draft-level flag written by setReportDisclaimerShown; setDisclaimerShown writes a separate
     * value in SettingsManager that this does not read.
     */
    public boolean isDisclaimerShown() {
        return ReportDraft.getInstance().isDisclaimerShown();
    }

    public InstabugCustomTextPlaceHolder getPlaceHolder() {
        return ReportDraft.getInstance().getPlaceHolder();
    }

    public boolean isShakingEnabled() {
        return SettingsManager.getInstance().isShakingEnabled();
    }

    public boolean isScreenRecordingEnabled() {
        return SettingsManager.getInstance().isScreenRecordingEnabled();
    }

    public boolean isChatEnabled() {
        return SettingsManager.getInstance().isChatEnabled();
    }

    public String getUserAttribute() {
        return SettingsManager.getInstance().getUserAttribute();
    }

    public boolean isCrashReportingOn() {
        return SettingsManager.getInstance().isCrashReportingOn();
    }

    public int getReportLimit() {
        return ReportDraft.getInstance().getReportLimit();
    }

    /**
     * -2 when no category id is selected, both initially and after resetSelectedCategoryId.
     */
    public int getSelectedCategoryId() {
        return ReportDraft.getInstance().getSelectedCategoryId();
    }

    public void resetSelectedCategoryId() {
        ReportDraft.getInstance().resetSelectedCategoryId();
    }

    public List<FileAttachment> getAttachments() {
        return ReportDraft.getInstance().getAttachments();
    }

    public void clearAttachments() {
        ReportDraft.getInstance().clearAttachments();
    }

    public String getReportFooter() {
        return ReportDraft.getInstance().getReportFooter();
    }

    /**
     * Reads the static flag written by setEnabled; it is not delegated to either back end.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public String getAppName() {
        return SettingsManager.getInstance().getAppName();
    }

    public Runnable getPreInvokeRunnable() {
        return ReportDraft.getInstance().getPreInvokeRunnable();
    }

    public Runnable getPostInvokeRunnable() {
        return ReportDraft.getInstance().getPostInvokeRunnable();
    }

    public OnSdkInvokedCallback getSdkInvokedCallback() {
        return ReportDraft.getInstance().getSdkInvokedCallback();
    }

    public OnSdkDismissedCallback getSdkDismissedCallback() {
        return ReportDraft.getInstance().getSdkDismissedCallback();
    }

    public Runnable getOnDismissRunnable() {
        return ReportDraft.getInstance().getOnDismissRunnable();
    }

    public String getApiKey() {
        return SettingsManager.getInstance().getApiKey();
    }

    public boolean isPrivacyPolicyAccepted() {
        return SettingsManager.getInstance().isPrivacyPolicyAccepted();
    }

    public void clearAttachmentUris() {
        ReportDraft.getInstance().clearAttachmentUris();
    }

    /**
     * Live map kept to at most ten entries by addAttachmentUri and iterated oldest first.
     */
    public LinkedHashMap<Uri, String> getAttachmentUris() {
        return ReportDraft.getInstance().getAttachmentUris();
    }

    public String getLanguage() {
        return SettingsManager.getInstance().getLanguage();
    }

    public String getPlatform() {
        return SettingsManager.getInstance().getPlatform();
    }

    /**
     * Backed by the draft flag written through setReportCategoriesEmailRequired; isEmailOptional
     * reads SettingsManager instead.
     */
    public boolean isEmailRequired() {
        return ReportDraft.getInstance().isEmailRequired();
    }

    public AttachmentState getReportState() {
        return ReportDraft.getInstance().getReportState();
    }

    /**
     * True when the draft's current attachment state enables screenshot, image or video
     * attachments; it reads the state object on each call, so a state swapped in by setReportState
     * applies at once.
     */
    public boolean hasAnyAttachment() {
        return ReportDraft.getInstance().getReportState().isScreenshotAttachmentEnabled()
                || ReportDraft.getInstance().getReportState().isImageAttachmentEnabled()
                || ReportDraft.getInstance().getReportState().isVideoAttachmentEnabled()
                || ReportDraft.getInstance().getReportState().isVideoAttachmentEnabled();
    }

    public boolean isAudioEnabled() {
        return SettingsManager.getInstance().isAudioEnabled();
    }

    public boolean isNotificationEnabled() {
        return SettingsManager.getInstance().isNotificationEnabled();
    }

    /**
     * Wraps the stored session timestamp in a Date, which treats the value as milliseconds since
     * the epoch.
     */
    public Date getSessionDate() {
        return new Date(SettingsManager.getInstance().getSessionTimestamp());
    }

    @Deprecated
    public long getLastUpdateTime() {
        return SettingsManager.getInstance().getLastUpdateTime();
    }

    public long getSessionStartTime() {
        return SettingsManager.getInstance().getSessionStartTime();
    }

    public long getLastSeenTime() {
        return SettingsManager.getInstance().getLastSeenTime();
    }

    public long getLastSyncTime() {
        return SettingsManager.getInstance().getLastSyncTime();
    }

    public boolean isSignedIn() {
        return SettingsManager.getInstance().isSignedIn();
    }

    public int getRetryCount() {
        return SettingsManager.getInstance().getRetryCount();
    }

    public void setPostInvokeRunnable(Runnable postInvokeRunnable) {
        ReportDraft.getInstance().setPostInvokeRunnable(postInvokeRunnable);
    }

    public void setOnDismissRunnable(Runnable onDismissRunnable) {
        ReportDraft.getInstance().setOnDismissRunnable(onDismissRunnable);
    }

    public void setUserName(String username) {
        SettingsManager.getInstance().setUserName(username);
    }

    public void setTrackingEnabled(boolean b) {
        SettingsManager.getInstance().setTrackingEnabled(b);
    }

    public void setAutoScreenshot(boolean b) {
        SettingsManager.getInstance().setAutoScreenshot(b);
    }

    public void setNotificationEnabled(boolean b) {
        SettingsManager.getInstance().setNotificationEnabled(b);
    }

    public void setAudioEnabled(boolean status) {
        SettingsManager.getInstance().setAudioEnabled(status);
    }

    /**
     * Disabling secure mode first sets audio to false and then stores the new mode; enabling it
     * leaves the audio setting as it was.
     */
    public void setSecureMode(boolean status) {
        // turning this off also turns audio off
        if (!status) {
            SettingsManager.getInstance().setAudioEnabled(false);
        }
        SettingsManager.getInstance().setSecureMode(status);
    }

    public void setIntroShown(boolean showIntro) {
        SettingsManager.getInstance().setIntroShown(showIntro);
    }

    public void setFloatingButtonVisible(boolean buttonState) {
        SettingsManager.getInstance().setFloatingButtonVisible(buttonState);
    }

    public void setPushEnabled(boolean status) {
        SettingsManager.getInstance().setPushEnabled(status);
    }

    public void setCrashReporting(boolean enableCrashReporting) {
        SettingsManager.getInstance().setCrashReporting(enableCrashReporting);
    }

    public void setPrivacyPolicyAccepted(boolean status) {
        SettingsManager.getInstance().setPrivacyPolicyAccepted(status);
    }

    /**
     * Writes the per-report flag read by isDisclaimerShown, unlike setDisclaimerShown below.
     */
    public void setReportDisclaimerShown(boolean isShown) {
        ReportDraft.getInstance().setDisclaimerShown(isShown);
    }

    /**
     * Goes to SettingsManager, not the draft, so isDisclaimerShown does not reflect this value.
     */
    public void setDisclaimerShown(boolean isShown) {
        SettingsManager.getInstance().setDisclaimerShown(isShown);
    }

    public void setChatEnabled(boolean status) {
        SettingsManager.getInstance().setChatEnabled(status);
    }

    public void setAutoReporting(boolean b) {
        SettingsManager.getInstance().setAutoReporting(b);
    }

    public void setUserEmail(String email) {
        SettingsManager.getInstance().setUserEmail(email);
    }

    public void setScreenRecording(boolean b) {
        SettingsManager.getInstance().setScreenRecording(b);
    }

    public void setSessionDuration(long seconds) {
        SettingsManager.getInstance().setSessionDuration(seconds);
    }

    public void setLastSyncTime(long timeStamp) {
        SettingsManager.getInstance().setLastSyncTime(timeStamp);
    }

    public void setAppVersion(String version) {
        SettingsManager.getInstance().setAppVersion(version);
    }

    public void setReportTitle(String reportTitle) {
        ReportDraft.getInstance().setReportTitle(reportTitle);
    }

    public void setReportDescription(String reportDescription) {
        ReportDraft.getInstance().setReportDescription(reportDescription);
    }

    public void setUserAttribute(String userAttribute) {
        SettingsManager.getInstance().setUserAttribute(userAttribute);
    }

    public void setApiKey(String apiKey) {
        SettingsManager.getInstance().setApiKey(apiKey);
    }

    public void setReportFooter(String reportFooter) {
        ReportDraft.getInstance().setReportFooter(reportFooter);
    }

    /**
     * Lazily creates the facade without initializing SettingsManager or ReportDraft, so init must
     * have run for delegated calls to reach their back ends.
     */
    public static SettingsFacade getInstance() {
        if (instance == null) {
            instance = new SettingsFacade();
        }

        return instance;
    }

    /**
     * The draft caches the first locale it resolves, so later calls return it regardless of the
     * context passed.
     */
    public Locale getLocale(Context context) {
        return ReportDraft.getInstance().getLocale(context);
    }

    /**
     * Sets the draft's emailRequired flag that isEmailRequired reads.
     */
    public void setReportCategoriesEmailRequired(boolean emailRequired) {
        ReportDraft.getInstance().setEmailRequired(emailRequired);
    }

    public void setLastSeenTime(long timestamp) {
        SettingsManager.getInstance().setLastSeenTime(timestamp);
    }

    public void setUserIdentifier(String identifier) {
        SettingsManager.getInstance().setUserIdentifier(identifier);
    }

    public void setPlatform(String platform) {
        SettingsManager.getInstance().setPlatform(platform);
    }

    public void setLastLaunchTime(long timeStamp) {
        SettingsManager.getInstance().setLastLaunchTime(timeStamp);
    }

    /**
     * Stores the report start time on the draft; setStartTime further down writes SettingsManager
     * instead.
     */
    public void setReportStartTime(long startTime) {
        ReportDraft.getInstance().setStartTime(startTime);
    }

    public void setCrashOnNavigation(boolean crashing) {
        SettingsManager.getInstance().setCrashOnNavigation(crashing);
    }

    public void setAppToken(String appToken) {
        SettingsManager.getInstance().setAppToken(appToken);
    }

    @Deprecated
    public void setLegacyTime(long time) {
        SettingsManager.getInstance().setLegacyTime(time);
    }

    public void setReportLimit(int reportLimit) {
        ReportDraft.getInstance().setReportLimit(reportLimit);
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        ReportDraft.getInstance().setSelectedCategoryId(selectedCategoryId);
    }

    public void setSessionCount(int sessionCount) {
        SettingsManager.getInstance().setSessionCount(sessionCount);
    }

    public void setReportType(int reportType) {
        ReportDraft.getInstance().setReportType(reportType);
    }

    /**
     * Writes the static field, so the value survives a later init and is seen through any facade
     * reference.
     */
    public void setEnabled(boolean enabled) {
        SettingsFacade.enabled = enabled;
    }

    public void setLanguage(String language) {
        SettingsManager.getInstance().setLanguage(language);
    }

    public void setReportCategories(List<ReportCategory> categories) {
        ReportDraft.getInstance().setReportCategories(categories);
    }

    public void setPreInvokeRunnable(Runnable preInvokeRunnable) {
        ReportDraft.getInstance().setPreInvokeRunnable(preInvokeRunnable);
    }

    public void setSdkInvokedCallback(OnSdkInvokedCallback sdkInvokedCallback) {
        ReportDraft.getInstance().setSdkInvokedCallback(sdkInvokedCallback);
    }

    public void setSdkDismissedCallback(OnSdkDismissedCallback sdkDismissedCallback) {
        ReportDraft.getInstance().setSdkDismissedCallback(sdkDismissedCallback);
    }

    public void setLocale(Locale locale) {
        ReportDraft.getInstance().setLocale(locale);
    }

    /**
     * Stored in the draft's map, which keeps at most ten URIs and drops the oldest when a new URI
     * would exceed that.
     */
    public void addAttachmentUri(Uri imageUri, String screenshotPath) {
        ReportDraft.getInstance().addAttachmentUri(imageUri, screenshotPath);
    }

    /**
     * Turns the bytes into a URI through AttachmentManager with the application context, then
     * stores it with the same path as addAttachmentUri does, so the ten-entry limit applies here
     * too.
     */
    public void addAttachmentBytes(byte[] bytes, String screenshotPath) {
        ReportDraft.getInstance().addAttachmentUri(AttachmentManager.getUriFromBytes(Instabug.getApplicationContext(), bytes, screenshotPath), screenshotPath);
    }

    /**
     * Replaces the whole attachment state object that hasAnyAttachment and getReportState read.
     */
    public void setReportState(AttachmentState reportState) {
        ReportDraft.getInstance().setReportState(reportState);
    }

    /**
     * Unlike setReportStartTime, this start time goes to SettingsManager.
     */
    public void setStartTime(long startTime) {
        SettingsManager.getInstance().setStartTime(startTime);
    }

    public void setRetryCount(int retryCount) {
        SettingsManager.getInstance().setRetryCount(retryCount);
    }

    public void setColorTheme(InstabugColorTheme colorTheme) {
        SettingsManager.getInstance().setColorTheme(colorTheme);
    }

    /**
     * Maps each BugCategory, in input order, to a ReportCategory from ReportCategory.getInstance()
     * carrying its label and icon, then replaces the draft's whole category list; an empty input
     * leaves an empty list.
     */
    @Deprecated
    public void setReportCategoriesFromBugCategories(List<BugCategory> bugCategories) {
        List<ReportCategory> categories = new ArrayList<>();
        for (BugCategory bugCategory : bugCategories) {
            ReportCategory reportCategory = ReportCategory.getInstance()
                    .withLabel(bugCategory.getLabel())
                    .withIcon(bugCategory.getIcon());
            categories.add(reportCategory);
        }
        ReportDraft.getInstance().setReportCategories(categories);
    }

    /**
     * Stores the selected category object, which is kept apart from the selected category id that
     * has its own setter.
     */
    public void setReportCategory(ReportCategory selectedReportCategory) {
        ReportDraft.getInstance().setReportCategory(selectedReportCategory);
    }

    /**
     * Appends to the draft's tags, duplicates included.
     */
    public void addTags(String... tags) {
        ReportDraft.getInstance().addTags(tags);
    }

    public void setPlaceHolder(InstabugCustomTextPlaceHolder placeHolder) {
        ReportDraft.getInstance().setPlaceHolder(placeHolder);
    }

    /**
     * Adds a file-name entry to the draft's attachment list, kept apart from the URI map filled by
     * addAttachmentUri.
     */
    public void addAttachment(CharSequence fileName, boolean encrypted) {
        ReportDraft.getInstance().addAttachment(fileName, encrypted);
    }

}
