package com.dravotec.huixue.pad.classroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.live.model.DocumentState2;
import app.live.model.LineShape;
import app.live.model.MarkInfo;
import app.proto.OpenMark;
import app.telvafen.packet.OperationRequestBuilder;
import com.allalix.cp.dataadapter.DocumentOperationType;
import com.allalix.cp.document.DocumentContainerView;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The live's document and whiteboard: the teacher opens a document, turns its pages, draws on it and clears it, then lets
 * the student draw.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaasDocumentTest extends SaasRoomTest {

    @Test
    public void theTeachersDocumentShowsPagesAndLinesAndTheStudentGrantedThePenDrawsOnIt() {
        Activity classroom = openClassroom();
        String live = startLive(classroom);
        TextView label = (TextView) view(classroom, "docIndexTv");

        // the teacher opens the lesson's document (whiteboard DocCommand USE): its first page of three shows
        openDocument(live);
        waitUntil(() -> label.getText().toString().equals("1/3"));

        // and turns to the second page
        turnPage(live, 2);
        waitUntil(() -> label.getText().toString().equals("2/3"));

        // a line the teacher draws shows on the page, and goes when the teacher clears the page (Clear)
        View board = ((DocumentContainerView) view(classroom, "documentContainerView")).documentView;
        assertEquals(0, redPixels(board));
        MarkInfo line = new MarkInfo();
        line.title = live;
        line.subtitle = "d1041";
        line.layer = 2;
        line.extra = ROOM;
        line.remark = "t1";
        line.source = "m1";
        LineShape shape = new LineShape();
        shape.strokeColor = Color.RED;
        shape.path.thickness = 6;
        shape.path.points.add(new PointF(20, 20));
        shape.path.points.add(new PointF(120, 60));
        shape.path.points.add(new PointF(200, 100));
        line.shape = shape;
        send(new OperationRequestBuilder().createMarkMessage(line));
        waitUntil(() -> redPixels(board) > 0);
        DocumentState2 clear = new DocumentState2();
        clear.label = live;
        clear.description = "d1041";
        clear.page = 2;
        clear.hint = "t1";
        clear.operationType = DocumentOperationType.OPERATION_CLEAN;
        send(new OperationRequestBuilder().createOperationMessage(clear));
        waitUntil(() -> redPixels(board) == 0);

        // the teacher grants the student the pen (OpenMark): the drawing tools show, and the student's stroke reaches the teacher
        send(2, 1, 102, new OpenMark.Builder().setUserId("u1").build().toByteArray());
        waitUntil(() -> view(classroom, "operationBarRl").getVisibility() == View.VISIBLE);
        assertEquals("老师已授权你画笔功能", ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 150, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 200, 0));
        waitUntil(() -> teacherSaw.contains("u1 2/2/200"));
    }

    /** How many pixels of the board, as drawn, are pure red. */
    private static int redPixels(View board) {
        Bitmap shot = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shot));
        int red = 0;
        for (int x = 0; x < shot.getWidth(); x++) for (int y = 0; y < shot.getHeight(); y++) if (shot.getPixel(x, y) == Color.RED) red++;
        return red;
    }
}
