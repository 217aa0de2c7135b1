/*
 * Splits the bug-report screen into a View, backed by a support-library Fragment, that only
 * displays state and messages, and a Presenter that receives user and system events and keeps the
 * attachment list. The presenter drives the view through these calls, such as enabling send or
 * showing loading, success or error.
 */
package com.instabug.library.bugreporting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface BugReportingContract {

    interface View extends BaseContract.View<Fragment> {

        void showAttachments(List<Attachment> attachments);

        void showAttachment(Attachment attachment);

        void setSendEnabled(boolean enabled);

        void showAddAttachmentOptions();

        void showMessage(CharSequence message);

        void showLoading();

        void showSuccess();

        void showError();

        void close();

        void showAttachmentFile(File attachmentFile);
    }

    interface Presenter extends BaseContract.Presenter {

        void onScreenshotTaken();

        void onVideoRecorded();

        void onCancelClicked();

        void onSendClicked();

        void onAddAttachmentClicked();

        /**
         * Mirrors the Android onActivityResult signature so that results of activities started
         * from the screen reach the presenter.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * This is the Bundle the framework passes on recreation, which is null on a first start.
         */
        void restoreState(Bundle savedInstanceState);

        void addAttachment(Attachment attachment);

        void addAttachmentPath(String tempAttachmentPath);

        void onAttachmentsRequested();

        void onAttachmentsChanged();

        void onAttachmentRemoved();

        void saveAttachments(ArrayList<Attachment> attachments, String tempAttachmentPath);

        void removeAttachment(String filePath);

        Attachment findAttachment(ArrayList<Attachment> attachments);

        String resolveFileType(String filePath);
    }
}
