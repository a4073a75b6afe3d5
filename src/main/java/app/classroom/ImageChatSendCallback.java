/*
 * Handles the result of sending an image chat message, acting through the activity held by the
 * upload callback. On success it closes the progress indicator, converts the message into a chat
 * entity and appends it to the list, shows the student chat panel with its chat background, and
 * records the display time in milliseconds. On failure it closes the progress indicator and shows
 * the error code's message as a toast.
 */
package app.classroom;

import android.view.View;
import android.widget.LinearLayout;

import app.ids.DrawableRes2;
import app.ids.ResourceIds;
import com.dravotec.saas.ImageUploadCallback;
import com.dravotec.saas.YxClassRoomActivity;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.MessageItem;
import chat.gateway.RequestCallback;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.HelpersKt;

public final class ImageChatSendCallback implements RequestCallback {
    public final MessageItem message;
    public final ImageUploadCallback scope;

    public ImageChatSendCallback(ImageUploadCallback imageUploadCallback, MessageItem messageItem) {
        this.scope = imageUploadCallback;
        this.message = messageItem;
    }

    @Override // chat.gateway.RequestCallback
    public void onSuccess() {
        this.scope.activity.dismissProgress();
        // The activity itself turns the sent message into the entity type the chat list holds.
        this.scope.activity.updateChatList(this.scope.activity.toChatEntity(this.message));
        LinearLayout linearLayout = (LinearLayout) this.scope.activity._$_findCachedViewById(ResourceIds.id_student_chat_list);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "id_student_chat_list");
        linearLayout.setVisibility(View.VISIBLE);
        this.scope.activity.controlMessageDissmiss();
        this.scope.activity.lastShowMessageTime = System.currentTimeMillis();
        ((LinearLayout) this.scope.activity._$_findCachedViewById(ResourceIds.id_student_chat_list)).setBackgroundResource(DrawableRes2.shape_chat_bg);
    }

    @Override // chat.gateway.RequestCallback
    public void onError(YxCPError yxCPError) {
        // A null error fails the Kotlin null check and throws before the progress indicator is
        // dismissed.
        if (yxCPError == null) {
            Intrinsics.checkParameterIsNotNull(yxCPError, "error");
            throw null;
        }
        this.scope.activity.dismissProgress();
        HelpersKt.toast(this.scope.activity, yxCPError.getErrorCode().getMsg());
    }
}
