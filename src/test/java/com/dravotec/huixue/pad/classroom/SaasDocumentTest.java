package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.live.model.DocumentState2;
import app.proto.OpenMark;
import app.proto.WhiteboardOperation;
import app.telvafen.packet.ControlRequestBuilder;
import app.telvafen.packet.OperationRequestBuilder;
import com.allalix.cp.document.DocumentContainerView;
import com.google.protobuf.ByteString;
import liveroom.Base;
import liveroom.Whiteboard;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The live's document and whiteboard: the teacher opens a document and turns its pages, then lets the student draw. */
public class SaasDocumentTest extends SaasRoomTest {

    @Test
    public void theTeachersDocumentShowsAndPagesAndTheStudentGrantedThePenDrawsOnIt() {
        Activity classroom = openClassroom();
        String live = startLive(classroom);
        TextView label = (TextView) view(classroom, "docIndexTv");

        // the teacher opens the lesson's document (whiteboard DocCommand USE): its first page of three shows
        teacherSide("board", "docId", "d1041", "page", "1");
        WhiteboardOperation use = WhiteboardOperation.getBuilder().setBoardId("d1041").setExtra(live).setPageNumber(1)
                .setRoomName(ROOM).setUserName("t1").setContent("op1").setOpsType(Whiteboard.OpsType.Ops_DocCommand)
                .setPayload(ByteString.copyFrom(proto(1, Whiteboard.DocCmdType.USE.getNumber()))).build();
        send(new ControlRequestBuilder().packRequest(Base.Group.Whiteboard, Base.Type.WB_BoardOps, use));
        waitUntil(() -> label.getText().toString().equals("1/3"));

        // and turns to the second page
        DocumentState2 turn = new DocumentState2();
        turn.label = live;
        turn.description = "d1041";
        turn.page = 2;
        send(new OperationRequestBuilder().createTurnPageMessage(turn));
        waitUntil(() -> label.getText().toString().equals("2/3"));

        // the teacher grants the student the pen (OpenMark): the drawing tools show, and the student's stroke reaches the teacher
        send(2, 1, 102, new OpenMark.Builder().setUserId("u1").build().toByteArray());
        waitUntil(() -> view(classroom, "operationBarRl").getVisibility() == View.VISIBLE);
        assertEquals("老师已授权你画笔功能", ShadowToast.getTextOfLatestToast());
        View board = ((DocumentContainerView) view(classroom, "documentContainerView")).documentView;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 150, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 200, 0));
        waitUntil(() -> teacherSaw.contains("u1 2/2/200"));
    }
}
