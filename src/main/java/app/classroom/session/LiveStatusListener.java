/*
 * Reacts to room-detail results for a class session and starts the live session when the detail
 * allows it. Each result is first reported to the ClassSessionListener as an update. Only when the
 * live status is 10 does it go further: it copies the class type and video mode into the media
 * layer, joins the live session, reopens the document for the live id and sets the control's
 * mediaReady flag. onLiveEnded closes the document.
 */
package app.classroom.session;

import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.LiveParams;
import com.allalix.cp.base.entity.MediaModel;
import com.allalix.cp.base.entity.RoomDetailResp;
import com.allalix.yxclassplatform.ClassSessionImpl;
import com.allalix.yxclassplatform.MediaImpl;

import app.rtc.SaasCommandLogger;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStatusListener implements RoomDetailProvider.RoomDetailListener {
    public final ClassSessionImpl session;

    public LiveStatusListener(ClassSessionImpl classSessionImpl) {
        this.session = classSessionImpl;
    }

    @Override
    public void onRoomDetail(final RoomDetailResp roomDetailResp) {
        ((ClassSessionListener) this.session.classSessionListener).onRoomDetailUpdated(roomDetailResp);
        // Every case that does not start logs "not started" exactly once. A status other than 10
        // logs in the else branch, while a null detail or null live logs in the check after this
        // block.
        if (roomDetailResp != null) {
            final LiveParams live = roomDetailResp.getLive();
            if (live != null) {
                if (live.getStatus() == 10) {
                    SaasCommandLogger.writeLog("saas", "live broadcast has been started");
                    MediaImpl media = this.session.mediaImpl;
                    LianmaiModel classType = roomDetailResp.getClassType();
                    if (classType != null) {
                        // The media object and its manager both receive the same class type, and
                        // the video mode is copied the same way below.
                        media.lianmaiModel = classType;
                        media.getManager().lianmaiMode = classType;
                        MediaImpl videoMedia = this.session.mediaImpl;
                        MediaModel videoMode = roomDetailResp.getVideoMode();
                        if (videoMode != null) {
                            videoMedia.mediaModel = videoMode;
                            videoMedia.getManager().mediaMode = videoMode;
                            // The document reset, open and mediaReady steps below run as soon as
                            // joinLive returns, whether or not its callback has fired yet.
                            ClassSessionImpl.joinLive(this.session, new app.classroom.live.media.LiveStatusListener() {
                                @Override public void onSuccess() {
                                    ((ClassSessionListener) session.classSessionListener).onRoomDetailReceived(roomDetailResp);
                                }

                                // Errors are posted to the main handler so the screen listener
                                // sees them on the main thread. onSuccess calls the listener on
                                // the callback's own thread.
                                @Override public void onError(final YxCPError yxCPError) {
                                    if (yxCPError != null) {
                                        session.mainHandler.post(new Runnable() {
                                            @Override public final void run() {
                                                ((ClassSessionListener) session.classSessionListener).onError(yxCPError);
                                            }
                                        });
                                        return;
                                    }
                                    // A null error ends in an exception, either from Intrinsics.checkParameterIsNotNull
                                    // or from throw null.
                                    Intrinsics.checkParameterIsNotNull(yxCPError, "error");
                                    throw null;
                                }
                            });
                            this.session.documentImpl.reset();
                            this.session.documentImpl.open(live.getId());
                            // true ^ allowChat is the negation of allowChat: a room that allows
                            // chat sets mediaReady false, and one that does not sets it true.
                            this.session.controlImpl.mediaReady = true ^ roomDetailResp.getAllowChat();
                        } else {
                            Intrinsics.checkParameterIsNotNull(videoMode, "model");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkParameterIsNotNull(classType, "model");
                        throw null;
                    }
                } else {
                    SaasCommandLogger.writeLog("saas", "live broadcast is not started");
                }
            }
        }
        if ((roomDetailResp != null ? roomDetailResp.getLive() : null) == null) {
            SaasCommandLogger.writeLog("saas", "live broadcast is not started");
        }
    }

    @Override
    public void onLiveEnded(String str) {
        // Closes the document for any non-null id; the id is not compared with the current live.
        if (str != null) {
            this.session.documentImpl.close();
        } else {
            Intrinsics.checkParameterIsNotNull(str, "liveId");
            throw null;
        }
    }
}
