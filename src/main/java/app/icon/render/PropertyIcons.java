/*
 * Turns camera property values into what a settings UI shows for them: a Bitmap icon drawn in
 * code, a short String, or null when no icon is defined for that value. formatValue is the entry
 * point. It picks a renderer by property code and falls back to the property's option names, then
 * a native library string, then the number itself. The drawing methods choose one color the same
 * way and pass its channels as 0..1 floats to IconRenderer or IconSet, or draw inline with Path,
 * Paint and RectF objects held statically in IconRenderer and reset before each reuse. openDecoder
 * stands apart and opens an EXIF reader over a file stream.
 */
package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;

import app.camera.core.util.RawExifInterface;
import app.camera.tools.CameraUtils;
import app.draw.DrawHelper;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.ptp.model.NamedValue;

import com.jalvebex.jalvebex2.CRApplication;
import com.sun.jna.Pointer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * Every member is static and the class keeps no fields. The drawing state it touches (paints,
 * paths, rects, shadow settings) lives in IconRenderer's static holder classes, so all calls that
 * reach the same holder share those objects.
 */
public class PropertyIcons {

    /**
     * Opens a reader over a file for the given event code. For 0xB108 the whole file is first
     * copied into memory and given to RawExifInterface. Every other code passes the stream straight
     * to ExifInterface. Any exception is printed and turned into null, so callers must handle null.
     * The stream is never closed here, so the caller keeps ownership.
     */
    public static ExifInterface openDecoder(FileInputStream fileInputStream, short eventCode) {
        // The copy loop, both reader constructors and RawExifInterface's own parsing all run
        // inside this try. An IOException partway through the copy therefore also ends in the
        // catch, and the partly filled in-memory buffer is simply dropped.
        try {
            // The cast on the constant matters. eventCode is promoted to int for the comparison,
            // and (short) 0xB108 sign-extends to -20216. Without the cast, the int 45320 could
            // never equal any short value, and the in-memory branch would never run.
            if (eventCode == (short) 0xB108) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The copy reads in 1024-byte chunks and writes only bytesRead bytes each pass,
                // because read may return fewer bytes than the buffer holds. A 2500-byte file is
                // copied as 1024, 1024 and 452 bytes, and the fourth read returns -1, which ends
                // the loop.
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = fileInputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                // At this point the file exists twice in memory: once inside the output stream and
                // once in the array that toByteArray returns. Memory use therefore grows with file
                // size. The input stream handed to RawExifInterface starts at byte 0 of that copy.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                // RawExifInterface is returned through the ExifInterface return type, so it has to stay
                // assignable to it.
                return new RawExifInterface(byteArrayInputStream);
            }

            // Here the reader consumes the caller's stream from its current position, so any bytes
            // the caller already read are not seen by ExifInterface. The stream is left wherever
            // parsing stopped.
            return new ExifInterface(fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws an optional text label followed by a fixed vector glyph into rect on the given canvas,
     * in a color chosen from the two flags. createTextLabel uses it for one half of an
     * image-format icon. Text and glyph sit side by side with a 4-pixel gap. The glyph is filled
     * with IconRenderer.PathBuffers2's shared paint and path.
     */
    public static void drawBadge(Canvas canvas, RectF rect, String text, boolean isHighlighted, boolean hasData) {
        // isHighlighted wins and gives the accent color. Otherwise a call with no data gets mid
        // gray (128, 128, 128), and otherwise CameraUtils.grayColor is used. The same three-way
        // choice recurs in every renderer below, so a change here usually belongs in all of them.
        int color = CameraUtils.grayColor;
        if (isHighlighted) {
            color = CameraUtils.getAccentColor();
        } else if (!hasData) {
            color = Color.rgb(128, 128, 128);
        }

        // The channels are turned into 0..1 floats to match the float signatures used by the other
        // renderers. Here they are only used to rebuild an opaque color for the glyph, so any
        // alpha in the chosen color is dropped.
        float red = Color.red(color) / 255.0f;
        float green = Color.green(color) / 255.0f;
        float blue = Color.blue(color) / 255.0f;
        Paint textPaint = new Paint(color);
        // The glyph box starts as a square whose side is the shorter of rect's width and height.
        // For a 90 x 60 rect, the side is 60.
        float side = Math.min(rect.width(), rect.height());
        float squareLeft = (rect.width() - side) / 2.0f;
        float top = rect.top;
        float squareTop = rect.height() + top - side;
        float squareRight = (rect.width() - side) / 2.0f + side;
        float sideBottom = rect.top + side;
        float squareBottom = (rect.height() - side) / 2.0f + sideBottom;
        RectF iconRect = new RectF(squareLeft, squareTop, squareRight, squareBottom);
        // Without text, the square computed above is used unchanged. With text, the label is
        // measured first and the glyph box is moved, and possibly shrunk, so that it follows the
        // label.
        if (text.length() > 0) {
            Rect textBounds = new Rect();
            // The text size is the smaller of half the height and 40 percent of the width. A 90 x
            // 60 rect gives min(30, 36) = 30.
            float textSize = Math.min(rect.height() * 0.5f, rect.width() * 0.4f);
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The 4.0 here and in both branches below is the gap between the right edge of the
            // text and the left edge of the glyph.
            float totalWidth = iconRect.width() + textBounds.width() + 4.0f;
            RectF textRect;
            // When text plus glyph do not fit, the text is pinned to rect.left. The glyph then
            // gets only the width left over after the text and the gap, so a long label shrinks
            // the glyph rather than pushing it past rect's right edge.
            if (totalWidth > rect.width()) {
                float left = rect.left;
                float top1 = rect.top;
                float right = textBounds.width() + rect.left;
                float bottom = rect.bottom;
                textRect = new RectF(left, top1, right, bottom);
                float iconSize = rect.width() - textBounds.width() - 4.0f;
                float iconLeft = textRect.right + 4.0f;
                float iconTop = (iconRect.bottom - iconRect.top - iconSize) / 2.0f;
                float width = rect.width();
                float iconBottom = (iconRect.bottom - iconRect.top + iconSize) / 2.0f;
                iconRect = new RectF(iconLeft, iconTop, width, iconBottom);
            } else {
                // Otherwise the text and glyph are centered as one group. For example, take rect
                // 0,0,90,60 and text 20 pixels wide. The total is 60 + 20 + 4 = 84, so the text
                // runs from x 3 to 23. The glyph starts at 27, keeps its 60-pixel width and ends
                // at 87.
                float textLeft = (rect.width() - totalWidth) / 2.0f;
                float top1 = rect.top;
                float textWidth = textBounds.width();
                float textRight = (rect.width() - totalWidth) / 2.0f + textWidth;
                float bottom = rect.bottom;
                textRect = new RectF(textLeft, top1, textRight, bottom);
                float iconLeft = textRect.right + 4.0f;
                float top2 = iconRect.top;
                float iconRight = iconRect.width() + iconLeft;
                float bottom1 = iconRect.bottom;
                iconRect = new RectF(iconLeft, top2, iconRight, bottom1);
            }
            Math.min(iconRect.width(), iconRect.height());
            textPaint.setColor(color);
            textPaint.setTextSize(textSize);
            // -9 is ~8 in two's complement, so this mask clears only bit value 8, which is
            // Paint.UNDERLINE_TEXT_FLAG, and keeps every other flag as it was.
            textPaint.setFlags(textPaint.getFlags() & -9);
            float top1 = textRect.top;
            float centerY = textRect.height() / 2.0f + top1;
            // The baseline puts the middle of the measured glyph bounds on the middle of textRect.
            // Bounds are relative to the baseline, so adding half their height and subtracting
            // their bottom centers the ink. For a 60-high rect with bounds 22 high and bottom 0,
            // the baseline lands at 30 + 11 = 41.
            float baseline = textBounds.height() / 2.0f + centerY - textBounds.bottom;
            canvas.drawText(text, textRect.left, baseline, textPaint);
        }

        // The glyph uses the paint, bounds rect and path held statically in
        // IconRenderer.PathBuffers2, so every call shares them. The path is reset and rebuilt from
        // nothing below, and the paint's style and color are set again right before the fill.
        Paint cameraPaint = IconRenderer.PathBuffers2.paint;
        // The color is rebuilt from the float channels with alpha forced to 255, so the glyph is
        // always fully opaque.
        int strokeColor = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
        RectF rect0 = IconRenderer.PathBuffers2.bounds;
        // rect0 is filled from iconRect through DrawHelper offsets for the fixed sizes 108 and 64
        // with 0.5 factors, each offset floored before it is added to iconRect's left or top.
        float boundsLeft = iconRect.left + (float) Math.floor(DrawHelper.offsetWidth(iconRect, 108.0f, 0.5f, 0.5f));
        float boundsTop = iconRect.top + (float) Math.floor(DrawHelper.offsetHeight(iconRect, 64.0f, 0.5f, 0.5f));
        float boundsRight = iconRect.left + (float) Math.floor(DrawHelper.offsetWidth(iconRect, 108.0f, 0.5f, 0.5f)) + 108.0f;
        DrawHelper.setRectFromSum3(iconRect.top, (float) Math.floor(DrawHelper.offsetHeight(iconRect, 64.0f, 0.5f, 0.5f)), 64.0f, rect0, boundsLeft, boundsTop, boundsRight);
        Path cameraOutline = IconRenderer.PathBuffers2.outline;
        cameraOutline.reset();
        // Every point of the glyph is passed to DrawHelper as a fraction of iconRect together with
        // iconRect's left or top edge, so the shape follows the box chosen above. This first
        // closed subpath is a rounded bowl spanning x 0.180..0.265 and y 0.399..0.466.
        float x1 = DrawHelper.scaledWidth(iconRect, 0.23467f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.40067f, iconRect.top, cameraOutline, x1);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.24033f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40156f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.24539f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40322f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.24983f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40567f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.25428f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40811f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.25794f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.41139f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.26083f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.4155f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.26372f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.41961f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.26517f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.42489f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.26517f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.43133f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.26517f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.43844f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.26361f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.44428f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2605f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.44883f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.25739f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.45339f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.25344f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.45689f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.24867f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.45933f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.24389f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46178f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2385f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46344f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2325f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46433f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.2265f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46522f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2205f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46567f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2145f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46567f, iconRect.top));
        float x2 = DrawHelper.scaledWidth(iconRect, 0.18017f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.46567f, iconRect.top, cameraOutline, x2);
        float x3 = DrawHelper.scaledWidth(iconRect, 0.18017f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.39933f, iconRect.top, cameraOutline, x3);
        float x4 = DrawHelper.scaledWidth(iconRect, 0.21817f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.39933f, iconRect.top, cameraOutline, x4);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.2235f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.39933f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.229f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.39978f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.23467f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40067f, iconRect.top));
        cameraOutline.close();
        // Second subpath: a small closed triangle with corners at (0.439, 0.414), (0.475, 0.510)
        // and (0.402, 0.510).
        float x5 = DrawHelper.scaledWidth(iconRect, 0.43884f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.41402f, iconRect.top, cameraOutline, x5);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.43883f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.414f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.47517f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.51f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.47517f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.51f, iconRect.top));
        float x6 = DrawHelper.scaledWidth(iconRect, 0.40183f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.51f, iconRect.top, cameraOutline, x6);
        float x7 = DrawHelper.scaledWidth(iconRect, 0.43883f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.414f, iconRect.top, cameraOutline, x7);
        float x8 = DrawHelper.scaledWidth(iconRect, 0.43884f, iconRect.left);
        DrawHelper.lineToScaledClose(iconRect, 0.41402f, iconRect.top, cameraOutline, x8);
        // Third subpath: a closed polygon of straight segments spanning x 0.555..0.886 and y
        // 0.364..0.600. Its edges dip from the top to y 0.537 and rise from the bottom to y 0.423,
        // giving a zigzag outline.
        float x9 = DrawHelper.scaledWidth(iconRect, 0.88583f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x9);
        float x10 = DrawHelper.scaledWidth(iconRect, 0.84117f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x10);
        float x11 = DrawHelper.scaledWidth(iconRect, 0.7945f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.53733f, iconRect.top, cameraOutline, x11);
        float x12 = DrawHelper.scaledWidth(iconRect, 0.79383f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.53733f, iconRect.top, cameraOutline, x12);
        float x13 = DrawHelper.scaledWidth(iconRect, 0.74283f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x13);
        float x14 = DrawHelper.scaledWidth(iconRect, 0.6995f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x14);
        float x15 = DrawHelper.scaledWidth(iconRect, 0.6475f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.53733f, iconRect.top, cameraOutline, x15);
        float x16 = DrawHelper.scaledWidth(iconRect, 0.64683f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.53733f, iconRect.top, cameraOutline, x16);
        float x17 = DrawHelper.scaledWidth(iconRect, 0.60117f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x17);
        float x18 = DrawHelper.scaledWidth(iconRect, 0.55517f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x18);
        float x19 = DrawHelper.scaledWidth(iconRect, 0.62417f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x19);
        float x20 = DrawHelper.scaledWidth(iconRect, 0.66483f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x20);
        float x21 = DrawHelper.scaledWidth(iconRect, 0.72017f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.423f, iconRect.top, cameraOutline, x21);
        float x22 = DrawHelper.scaledWidth(iconRect, 0.72083f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.423f, iconRect.top, cameraOutline, x22);
        float x23 = DrawHelper.scaledWidth(iconRect, 0.77617f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x23);
        float x24 = DrawHelper.scaledWidth(iconRect, 0.81683f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x24);
        float x25 = DrawHelper.scaledWidth(iconRect, 0.88583f, iconRect.left);
        DrawHelper.lineToScaledClose(iconRect, 0.364f, iconRect.top, cameraOutline, x25);
        // Fourth subpath: a closed polygon spanning x 0.319..0.560 and y 0.364..0.600, with a
        // crossbar edge at y 0.546. The triangle drawn earlier lies entirely inside it; at y 0.51
        // this polygon runs from about x 0.358 to 0.521.
        float x26 = DrawHelper.scaledWidth(iconRect, 0.45817f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x26);
        float x27 = DrawHelper.scaledWidth(iconRect, 0.42183f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x27);
        float x28 = DrawHelper.scaledWidth(iconRect, 0.31917f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x28);
        float x29 = DrawHelper.scaledWidth(iconRect, 0.36617f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x29);
        float x30 = DrawHelper.scaledWidth(iconRect, 0.3875f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.546f, iconRect.top, cameraOutline, x30);
        float x31 = DrawHelper.scaledWidth(iconRect, 0.48983f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.546f, iconRect.top, cameraOutline, x31);
        float x32 = DrawHelper.scaledWidth(iconRect, 0.51183f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x32);
        float x33 = DrawHelper.scaledWidth(iconRect, 0.55983f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x33);
        float x34 = DrawHelper.scaledWidth(iconRect, 0.45817f, iconRect.left);
        DrawHelper.lineToScaledClose(iconRect, 0.364f, iconRect.top, cameraOutline, x34);
        // Fifth subpath: a closed outline spanning x 0.138..0.316 and y 0.364..0.600. It has a
        // straight left side, a curved upper right and a diagonal leg down to (0.266, 0.6), and it
        // encloses the bowl from the first subpath.
        float x35 = DrawHelper.scaledWidth(iconRect, 0.22017f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x35);
        float x36 = DrawHelper.scaledWidth(iconRect, 0.13817f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.364f, iconRect.top, cameraOutline, x36);
        float x37 = DrawHelper.scaledWidth(iconRect, 0.13817f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x37);
        float x38 = DrawHelper.scaledWidth(iconRect, 0.18017f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x38);
        float x39 = DrawHelper.scaledWidth(iconRect, 0.18017f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.5f, iconRect.top, cameraOutline, x39);
        float x40 = DrawHelper.scaledWidth(iconRect, 0.21083f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.5f, iconRect.top, cameraOutline, x40);
        float x41 = DrawHelper.scaledWidth(iconRect, 0.2655f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x41);
        float x42 = DrawHelper.scaledWidth(iconRect, 0.31617f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.6f, iconRect.top, cameraOutline, x42);
        float x43 = DrawHelper.scaledWidth(iconRect, 0.25317f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.49533f, iconRect.top, cameraOutline, x43);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.26983f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.49156f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.283f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.48428f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.29267f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.4735f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.30233f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.46272f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.30717f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.44878f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.30717f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.43167f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.30717f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.41922f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.30472f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.40867f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.29983f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.4f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.29494f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.39133f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.28844f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.38433f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.28033f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.379f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.27222f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.37367f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.26294f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.36983f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.2525f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.3675f, iconRect.top));
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.24206f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.36517f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.23128f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.364f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.22017f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.364f, iconRect.top));
        cameraOutline.close();
        // Last subpath: a rectangle from x 0.05 to 0.95 and y 0.233 to 0.767 with cubic corners
        // 0.067 deep in each direction. It encloses every subpath above and frames the glyph.
        float x44 = DrawHelper.scaledWidth(iconRect, 0.95f, iconRect.left);
        DrawHelper.moveToScaled(iconRect, 0.3f, iconRect.top, cameraOutline, x44);
        float x45 = DrawHelper.scaledWidth(iconRect, 0.95f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.7f, iconRect.top, cameraOutline, x45);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.95f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.73682f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.92015f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.76667f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.88333f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.76667f, iconRect.top));
        float x46 = DrawHelper.scaledWidth(iconRect, 0.11667f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.76667f, iconRect.top, cameraOutline, x46);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.07985f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.76667f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.05f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.73682f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.05f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.7f, iconRect.top));
        float x47 = DrawHelper.scaledWidth(iconRect, 0.05f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.3f, iconRect.top, cameraOutline, x47);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.05f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.26318f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.07985f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.23333f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.11667f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.23333f, iconRect.top));
        float x48 = DrawHelper.scaledWidth(iconRect, 0.88333f, iconRect.left);
        DrawHelper.lineToScaled(iconRect, 0.23333f, iconRect.top, cameraOutline, x48);
        cameraOutline.cubicTo(DrawHelper.scaledWidth(iconRect, 0.92015f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.23333f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.95f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.26318f, iconRect.top), DrawHelper.scaledWidth(iconRect, 0.95f, iconRect.left), DrawHelper.scaledHeight(iconRect, 0.3f, iconRect.top));
        // closeAndReset receives the shared paint and 1. Style and color are then set explicitly,
        // so the fill always uses strokeColor whatever that helper did to the paint beforehand.
        DrawHelper.closeAndReset(cameraOutline, cameraPaint, 1);
        cameraPaint.setStyle(Paint.Style.FILL);
        cameraPaint.setColor(strokeColor);
        canvas.drawPath(cameraOutline, cameraPaint);
    }

    /**
     * Returns the icon for one value of property 53510, 20499 or 53665. The result is a Bitmap, a
     * String for 20499 values 32786 ("MUP") and 32787 ("LV"), or null for any other code or
     * unlisted value. formatValue sends 20499 here only when the property name has no
     * "Drive" in it.
     */
    public static Object createIcon(PointF pointF, int propertyCode, int value, boolean isHighlighted, boolean hasData) {
        // Same color choice as drawBadge: accent when highlighted, mid gray when there is no data,
        // else CameraUtils.grayColor. There is no white override in this method.
        int color = CameraUtils.grayColor;
        if (isHighlighted) {
            color = CameraUtils.getAccentColor();
        } else if (!hasData) {
            color = Color.rgb(128, 128, 128);
        }
        float red = Color.red(color) / 255.0f;
        float green = Color.green(color) / 255.0f;
        float blue = Color.blue(color) / 255.0f;

        // Several 53510 values share renderers with the other two codes. createBadgeBitmap serves
        // 53510 value 0, 20499 value 1 and 53665 value 0. renderBitmap serves 53510 value 1, 20499
        // value 2 and 53665 value 2. renderIcon6 serves 53510 value 5, 20499 value 32784 and 53665
        // value 1.
        if (propertyCode == 53510) {
            if (value == 0) {
                return IconRenderer.createBadgeBitmap(pointF, red, green, blue);
            }
            if (value == 1) {
                return IconRenderer.renderBitmap(pointF, red, green, blue);
            }
            if (value == 4) {
                return IconRenderer.render2(pointF, red, green, blue);
            }
            if (value == 5) {
                return IconRenderer.renderIcon6(pointF, red, green, blue);
            }
            if (value == 16) {
                return IconRenderer.createShapeBitmap(pointF, red, green, blue);
            }
            // Value 17 is drawn inline into a new bitmap the size of pointF, using
            // IconRenderer.BubbleBuffers' shared paint, rects and paths. Each of the four paths is
            // reset, built, then filled with the opaque color.
            if (value == 17) {
                // (int) truncates, so a 47.9 x 47.9 size gives a 47 x 47 bitmap while rect still
                // spans 47.9. Anything drawn in the last fraction of a pixel falls outside the
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                RectF rect = new RectF(0.0f, 0.0f, pointF.x, pointF.y);
                Paint paint7 = IconRenderer.BubbleBuffers.paint;
                int strokeColor = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                RectF circleOval = IconRenderer.BubbleBuffers.bounds;
                float left = rect.left;
                float top = rect.top;
                // circleOval is set from fixed pixel offsets from rect's corner (21, 22.34 to 129,
                // 129) that do not change with pointF. Only the Path coordinates below follow the
                // icon size.
                circleOval.set(21.0f + left, 22.34f + top, left + 129.0f, top + 129.0f);
                Path circleOutline = IconRenderer.BubbleBuffers.outline;
                circleOutline.reset();
                // First path: an open band around the center (0.5, 0.5). The outer arc has radius
                // 0.36 and runs clockwise from (0.58, 0.149) through the right, bottom and left
                // sides to (0.181, 0.333). A straight step goes inward to (0.267, 0.333), then an
                // inner arc of radius about 0.287 runs back to x 0.58. This leaves the upper-left
                // stretch between (0.18, 0.333) and x 0.58 open.
                float x1 = DrawHelper.scaledWidth(rect, 0.58f, rect.left);
                DrawHelper.moveToScaled(rect, 0.14892f, rect.top, circleOutline, x1);
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.74032f, rect.left), DrawHelper.scaledHeight(rect, 0.1853f, rect.top), DrawHelper.scaledWidth(rect, 0.86f, rect.left), DrawHelper.scaledHeight(rect, 0.32867f, rect.top), DrawHelper.scaledWidth(rect, 0.86f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.86f, rect.left), DrawHelper.scaledHeight(rect, 0.69882f, rect.top), DrawHelper.scaledWidth(rect, 0.69882f, rect.left), DrawHelper.scaledHeight(rect, 0.86f, rect.top), DrawHelper.scaledWidth(rect, 0.5f, rect.left), DrawHelper.scaledHeight(rect, 0.86f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.30118f, rect.left), DrawHelper.scaledHeight(rect, 0.86f, rect.top), DrawHelper.scaledWidth(rect, 0.14f, rect.left), DrawHelper.scaledHeight(rect, 0.69882f, rect.top), DrawHelper.scaledWidth(rect, 0.14f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.14f, rect.left), DrawHelper.scaledHeight(rect, 0.43986f, rect.top), DrawHelper.scaledWidth(rect, 0.15475f, rect.left), DrawHelper.scaledHeight(rect, 0.38316f, rect.top), DrawHelper.scaledWidth(rect, 0.18082f, rect.left), DrawHelper.scaledHeight(rect, 0.33333f, rect.top));
                float x2 = DrawHelper.scaledWidth(rect, 0.26673f, rect.left);
                DrawHelper.lineToScaled(rect, 0.33333f, rect.top, circleOutline, x2);
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.23312f, rect.left), DrawHelper.scaledHeight(rect, 0.3803f, rect.top), DrawHelper.scaledWidth(rect, 0.21333f, rect.left), DrawHelper.scaledHeight(rect, 0.43784f, rect.top), DrawHelper.scaledWidth(rect, 0.21333f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.21333f, rect.left), DrawHelper.scaledHeight(rect, 0.65832f, rect.top), DrawHelper.scaledWidth(rect, 0.34168f, rect.left), DrawHelper.scaledHeight(rect, 0.78667f, rect.top), DrawHelper.scaledWidth(rect, 0.5f, rect.left), DrawHelper.scaledHeight(rect, 0.78667f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.65832f, rect.left), DrawHelper.scaledHeight(rect, 0.78667f, rect.top), DrawHelper.scaledWidth(rect, 0.78667f, rect.left), DrawHelper.scaledHeight(rect, 0.65832f, rect.top), DrawHelper.scaledWidth(rect, 0.78667f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.78667f, rect.left), DrawHelper.scaledHeight(rect, 0.36944f, rect.top), DrawHelper.scaledWidth(rect, 0.69939f, rect.left), DrawHelper.scaledHeight(rect, 0.25927f, rect.top), DrawHelper.scaledWidth(rect, 0.58f, rect.left), DrawHelper.scaledHeight(rect, 0.22465f, rect.top));
                circleOutline.cubicTo(DrawHelper.scaledWidth(rect, 0.58f, rect.left), DrawHelper.scaledHeight(rect, 0.19993f, rect.top), DrawHelper.scaledWidth(rect, 0.58f, rect.left), DrawHelper.scaledHeight(rect, 0.17365f, rect.top), DrawHelper.scaledWidth(rect, 0.58f, rect.left), DrawHelper.scaledHeight(rect, 0.14892f, rect.top));
                DrawHelper.closeAndReset(circleOutline, paint7, 1);
                paint7.setStyle(Paint.Style.FILL);
                paint7.setColor(strokeColor);
                canvas.drawPath(circleOutline, paint7);
                RectF circleRect2 = IconRenderer.BubbleBuffers.boundsB;
                float left1 = rect.left;
                float top1 = rect.top;
                circleRect2.set(34.5f + left1, 23.0f + top1, left1 + 60.5f, top1 + 54.5f);
                // Second path: a closed quadrilateral through (0.28, 0.153), (0.403, 0.33),
                // (0.357, 0.363) and (0.23, 0.19). It crosses the band's open stretch, from
                // outside the outer radius to inside the inner one.
                Path diffPath = IconRenderer.BubbleBuffers.innerOutline;
                diffPath.reset();
                float x3 = DrawHelper.scaledWidth(rect, 0.28f, rect.left);
                DrawHelper.moveToScaled(rect, 0.15333f, rect.top, diffPath, x3);
                float x4 = DrawHelper.scaledWidth(rect, 0.40333f, rect.left);
                DrawHelper.lineToScaled(rect, 0.33f, rect.top, diffPath, x4);
                float x5 = DrawHelper.scaledWidth(rect, 0.35667f, rect.left);
                DrawHelper.lineToScaled(rect, 0.36333f, rect.top, diffPath, x5);
                float x6 = DrawHelper.scaledWidth(rect, 0.23f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.19f, rect.top, diffPath, x6, paint7, 1);
                paint7.setStyle(Paint.Style.FILL);
                paint7.setColor(strokeColor);
                canvas.drawPath(diffPath, paint7);
                RectF circleRect = IconRenderer.BubbleBuffers.boundsC;
                // Third path: an oval in the box x 0.38..0.507, y 0.087..0.213, near the top of
                // the icon. Unlike the path points, this box is built with 0.5 as DrawHelper's
                // third argument; each result is floored and then added to rect.left or rect.top.
                circleRect.set(rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.38f, 0.5f)), rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.08667f, 0.5f)), rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.50667f, 0.5f)), rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.21333f, 0.5f)));
                Path outerOutline = IconRenderer.BubbleBuffers.outerOutline;
                outerOutline.reset();
                DrawHelper.addOvalAndReset(outerOutline, circleRect, Path.Direction.CW, paint7, 1);
                paint7.setStyle(Paint.Style.FILL);
                paint7.setColor(strokeColor);
                canvas.drawPath(outerOutline, paint7);
                RectF cWasdRect = IconRenderer.BubbleBuffers.boundsD;
                float left2 = rect.left;
                float top2 = rect.top;
                cWasdRect.set(116.5f + left2, 115.48f + top2, left2 + 140.56f, top2 + 146.5f);
                Path outerOutline2 = IconRenderer.BubbleBuffers.pathD;
                outerOutline2.reset();
                // Fourth path: a closed outline in the lower-right corner, spanning about x
                // 0.777..0.947 and y 0.767..0.977. It is built from curves above a flat base at y
                // 0.977 that runs from x 0.777 to 0.937.
                float x7 = DrawHelper.scaledWidth(rect, 0.78333f, rect.left);
                DrawHelper.moveToScaled(rect, 0.83f, rect.top, outerOutline2, x7);
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.78333f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top), DrawHelper.scaledWidth(rect, 0.78f, rect.left), DrawHelper.scaledHeight(rect, 0.76667f, rect.top), DrawHelper.scaledWidth(rect, 0.86333f, rect.left), DrawHelper.scaledHeight(rect, 0.77f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.94667f, rect.left), DrawHelper.scaledHeight(rect, 0.77333f, rect.top), DrawHelper.scaledWidth(rect, 0.93667f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top), DrawHelper.scaledWidth(rect, 0.93667f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.93667f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top), DrawHelper.scaledWidth(rect, 0.93667f, rect.left), DrawHelper.scaledHeight(rect, 0.85667f, rect.top), DrawHelper.scaledWidth(rect, 0.91f, rect.left), DrawHelper.scaledHeight(rect, 0.88333f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.88333f, rect.left), DrawHelper.scaledHeight(rect, 0.91f, rect.top), DrawHelper.scaledWidth(rect, 0.86333f, rect.left), DrawHelper.scaledHeight(rect, 0.93f, rect.top), DrawHelper.scaledWidth(rect, 0.86333f, rect.left), DrawHelper.scaledHeight(rect, 0.93f, rect.top));
                float x8 = DrawHelper.scaledWidth(rect, 0.93667f, rect.left);
                DrawHelper.lineToScaled(rect, 0.93f, rect.top, outerOutline2, x8);
                float x9 = DrawHelper.scaledWidth(rect, 0.93667f, rect.left);
                DrawHelper.lineToScaled(rect, 0.97667f, rect.top, outerOutline2, x9);
                float x10 = DrawHelper.scaledWidth(rect, 0.77667f, rect.left);
                DrawHelper.lineToScaled(rect, 0.97667f, rect.top, outerOutline2, x10);
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.77667f, rect.left), DrawHelper.scaledHeight(rect, 0.97667f, rect.top), DrawHelper.scaledWidth(rect, 0.77667f, rect.left), DrawHelper.scaledHeight(rect, 0.94333f, rect.top), DrawHelper.scaledWidth(rect, 0.78333f, rect.left), DrawHelper.scaledHeight(rect, 0.93667f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.79f, rect.left), DrawHelper.scaledHeight(rect, 0.93f, rect.top), DrawHelper.scaledWidth(rect, 0.87667f, rect.left), DrawHelper.scaledHeight(rect, 0.84333f, rect.top), DrawHelper.scaledWidth(rect, 0.87667f, rect.left), DrawHelper.scaledHeight(rect, 0.84333f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.87667f, rect.left), DrawHelper.scaledHeight(rect, 0.84333f, rect.top), DrawHelper.scaledWidth(rect, 0.89f, rect.left), DrawHelper.scaledHeight(rect, 0.81f, rect.top), DrawHelper.scaledWidth(rect, 0.86333f, rect.left), DrawHelper.scaledHeight(rect, 0.81f, rect.top));
                outerOutline2.cubicTo(DrawHelper.scaledWidth(rect, 0.83667f, rect.left), DrawHelper.scaledHeight(rect, 0.81f, rect.top), DrawHelper.scaledWidth(rect, 0.84333f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top), DrawHelper.scaledWidth(rect, 0.84333f, rect.left), DrawHelper.scaledHeight(rect, 0.83f, rect.top));
                float x11 = DrawHelper.scaledWidth(rect, 0.78333f, rect.left);
                DrawHelper.lineToCloseAndReset(rect, 0.83f, rect.top, outerOutline2, x11, paint7, 1);
                paint7.setStyle(Paint.Style.FILL);
                paint7.setColor(strokeColor);
                canvas.drawPath(outerOutline2, paint7);
                return bitmap;
            }
            // Values 21 and 22 draw onto a canvas over a fresh bitmap created here. Values 19 and
            // 20 return the bitmap that IconRenderer builds itself.
            switch (value) {
                case 19:
                    return IconRenderer.renderIcon9(pointF, red, green, blue);
                case 20:
                    return IconRenderer.renderIcon10(pointF, red, green, blue);
                case 21: {
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    IconRenderer.drawIcon2(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                    return bitmap;
                }
                case 22: {
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    IconRenderer.drawIcon3(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                    return bitmap;
                }
                default:
                    break;
            }
        } else if (propertyCode == 20499) {
            if (value == 1) {
                return IconRenderer.createBadgeBitmap(pointF, red, green, blue);
            }
            if (value == 2) {
                return IconRenderer.renderBitmap(pointF, red, green, blue);
            }
            switch (value) {
                case 32784:
                    return IconRenderer.renderIcon6(pointF, red, green, blue);
                case 32785:
                    return IconRenderer.createShapeBitmap(pointF, red, green, blue);
                case 32786:
                    return "MUP";
                case 32787:
                    return "LV";
                // 32788 and 32791 produce the same drawIcon bitmap.
                case 32788:
                case 32791: {
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    IconRenderer.drawIcon(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                    return bitmap;
                }
                case 32789: {
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    IconRenderer.draw2(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                    return bitmap;
                }
                case 32790:
                    return IconRenderer.renderIcon7(pointF, red, green, blue);
                case 32792:
                    return IconRenderer.renderIcon8(pointF, red, green, blue);
                case 32793:
                    return IconRenderer.renderIcon5(pointF, red, green, blue);
                default:
                    break;
            }
        } else if (propertyCode == 53665) {
            if (value == 0) {
                return IconRenderer.createBadgeBitmap(pointF, red, green, blue);
            }
            if (value == 1) {
                return IconRenderer.renderIcon6(pointF, red, green, blue);
            }
            if (value == 2) {
                return IconRenderer.renderBitmap(pointF, red, green, blue);
            }
            if (value == 32793) {
                return IconRenderer.renderIcon5(pointF, red, green, blue);
            }
        }
        // Unknown codes and unlisted values end here. formatValue returns this null unchanged, so
        // its callers must accept null as well as String and Bitmap.
        return null;
    }

    /**
     * Returns the icon bitmap for a value of property 53511 or 20491. It returns null for other
     * codes, for unlisted values, and for any exception thrown while drawing, which is printed
     * first. When isWhite is set, it overrides the color choice with white and is passed on to the
     * renderers; formatValue always passes false.
     */
    public static Bitmap drawMeteringModeIcon(PointF pointF, int propertyCode, int value, boolean isHighlighted, boolean isWhite, boolean hasData) {
        try {
            // White has the highest precedence, then highlighted, then no data. For example,
            // isWhite together with isHighlighted still gives white.
            int color = CameraUtils.grayColor;
            if (isWhite) {
                color = Color.WHITE;
            } else if (isHighlighted) {
                color = CameraUtils.getAccentColor();
            } else if (!hasData) {
                color = Color.rgb(128, 128, 128);
            }
            float red = Color.red(color) / 255.0f;
            float green = Color.green(color) / 255.0f;
            float blue = Color.blue(color) / 255.0f;

            // 53511, traced through the nested ifs: 0 and 5 give renderAverageMeteringIcon, 1 and
            // 6 give IconRenderer.createIcon, 3 gives drawLayeredShape and 4 gives
            // drawSplitFrameIcon. 2 and every other value return null. These renderers take
            // isWhite between green and blue, so argument order must be kept when adding cases.
            if (propertyCode == 53511) {
                if (value != 0) {
                    if (value != 1) {
                        if (value == 3) {
                            // Values 3 and 4 draw onto a canvas over a fresh pointF-sized bitmap;
                            // the other values get a bitmap built by IconRenderer.
                            Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                            IconRenderer.drawLayeredShape(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue);
                            return bitmap;
                        }
                        if (value == 4) {
                            Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                            IconRenderer.drawSplitFrameIcon(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue);
                            return bitmap;
                        }
                        if (value == 5) {
                            return IconRenderer.renderAverageMeteringIcon(pointF, red, green, isWhite, blue);
                        }
                        if (value != 6) {
                            return null;
                        }
                    }
                    return IconRenderer.createIcon(pointF, red, green, isWhite, blue);
                }
                return IconRenderer.renderAverageMeteringIcon(pointF, red, green, isWhite, blue);
            }
            // 20491, traced: 1 gives renderAverageMeteringIcon. 2 and 32770 reach the drawIcon
            // bitmap after the labeled block, while 3 and 32769 reach the drawGlyph bitmap. 4
            // gives renderIcon, 32784 gives render, and 32771 to 32774 each have their own
            // renderer. Anything else returns null.
            if (propertyCode == 20491) {
                if (value != 1) {
                    centerWeighted:
                    {
                        if (value != 2) {
                            if (value != 3) {
                                if (value == 4) {
                                    return IconRenderer.renderIcon(pointF, red, green, isWhite, blue);
                                }
                                if (value == 32784) {
                                    return IconRenderer.render(pointF, red, green, isWhite, blue);
                                }
                                switch (value) {
                                    // A plain break leaves only the switch. Execution then falls
                                    // through to the drawGlyph bitmap below, the same result as
                                    // value 3.
                                    case 32769:
                                        break;
                                    case 32770:
                                        // break centerWeighted leaves the whole labeled block and
                                        // lands on the drawIcon bitmap, the same result as value
                                        // 2, which skips the block because its first test fails.
                                        break centerWeighted;
                                    case 32771:
                                        return IconRenderer.renderIcon2(pointF, red, green, isWhite, blue);
                                    case 32772:
                                        return IconRenderer.drawIconWithShadow(pointF, red, green, isWhite, blue);
                                    case 32773:
                                        return IconRenderer.renderIcon4(pointF, red, green, isWhite, blue);
                                    case 32774:
                                        return IconRenderer.renderIcon3(pointF, red, green, isWhite, blue);
                                    default:
                                        return null;
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                            IconRenderer.drawGlyph(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue);
                            return bitmap;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    IconRenderer.drawIcon(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue);
                    return bitmap;
                }
                return IconRenderer.renderAverageMeteringIcon(pointF, red, green, isWhite, blue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the drive icon for a value of property 20499 when formatValue found "Drive" in the
     * property name. Only the low 16 bits of person are used, so a value sign-extended from a
     * 16-bit field still matches. For example, -32765 & 65535 = 32771, the "5s" case. Unlisted
     * values, including 0, give null.
     */
    public static Bitmap createDriveIcon(PointF pointF, int person, boolean isHighlighted, boolean hasData) {
        int color = CameraUtils.grayColor;
        if (isHighlighted) {
            color = CameraUtils.getAccentColor();
        } else if (!hasData) {
            color = Color.rgb(128, 128, 128);
        }
        float red = Color.red(color) / 255.0f;
        float green = Color.green(color) / 255.0f;
        float blue = Color.blue(color) / 255.0f;
        float height = pointF.y;
        // The text height for the text and labeled icons is a quarter of the icon height, for
        // example 20 for an 80-pixel-high icon.
        float textHeight = height / 4.0f;

        switch (person & 65535) {
            // 1 and 2 reuse createBadgeBitmap and render2, which createIcon also returns for some
            // 53510 and 20499 values.
            case 1:
                return IconRenderer.createBadgeBitmap(pointF, red, green, blue);
            case 2:
                return IconRenderer.render2(pointF, red, green, blue);
            // For 32771 to 32783, createTextBitmap gets two strings: a "5s", "10s" or "2s" string
            // and a "3" or "5" string. Either may be empty, as in 32776, which passes only "3".
            // Each call fetches the application context afresh from CRApplication.instance, so
            // that instance must exist before any of these icons is made.
            case 32771:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "5s", "");
            case 32772:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "10s", "");
            case 32773:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2s", "");
            case 32776:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "", "3");
            case 32777:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "", "5");
            case 32780:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "5s", "3");
            case 32781:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "5s", "5");
            case 32782:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2s", "3");
            case 32783:
                return IconRenderer.createTextBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2s", "5");
            // 32784 is drawn inline into a bitmap whose height comes from the height local
            // (pointF.y). It uses IconRenderer.IconShapeC2's shared paint, rects and paths, and
            // each path is filled with the opaque color right after it is built.
            case 32784: {
                Bitmap bitmap112 = Bitmap.createBitmap((int) pointF.x, (int) height, Bitmap.Config.ARGB_8888);
                Canvas canvas51 = new Canvas(bitmap112);
                RectF rect49 = new RectF(0.0f, 0.0f, pointF.x, pointF.y);
                Paint paint50 = IconRenderer.IconShapeC2.paint;
                int strokeColor23 = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                RectF rectF12 = IconRenderer.IconShapeC2.bounds;
                float left = rect49.left;
                float top = rect49.top;
                rectF12.set(left + 4.0f, 4.0f + top, left + 103.0f, top + 75.0f);
                Path path22 = IconRenderer.IconShapeC2.outline;
                path22.reset();
                // First path: a rectangular outline. An inner box x 0.068..0.645, y 0.064..0.463
                // is traced as the first subpath, and the outer box x 0.027..0.687, y 0.027..0.5
                // as the second, in the same path.
                float x1 = DrawHelper.scaledWidth(rect49, 0.64542f, rect49.left);
                DrawHelper.moveToScaled(rect49, 0.06404f, rect49.top, path22, x1);
                float x2 = DrawHelper.scaledWidth(rect49, 0.06792f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.06404f, rect49.top, path22, x2);
                float x3 = DrawHelper.scaledWidth(rect49, 0.06792f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.46263f, rect49.top, path22, x3);
                float x4 = DrawHelper.scaledWidth(rect49, 0.64542f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.46263f, rect49.top, path22, x4);
                float x5 = DrawHelper.scaledWidth(rect49, 0.64542f, rect49.left);
                DrawHelper.lineToScaledClose(rect49, 0.06404f, rect49.top, path22, x5);
                float x6 = DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left);
                DrawHelper.moveToScaled(rect49, 0.02669f, rect49.top, path22, x6);
                path22.cubicTo(DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left), DrawHelper.scaledHeight(rect49, 0.02667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left), DrawHelper.scaledHeight(rect49, 0.5f, rect49.top), DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left), DrawHelper.scaledHeight(rect49, 0.5f, rect49.top));
                float x7 = DrawHelper.scaledWidth(rect49, 0.02667f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.5f, rect49.top, path22, x7);
                float x8 = DrawHelper.scaledWidth(rect49, 0.02667f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.02667f, rect49.top, path22, x8);
                float x9 = DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.02667f, rect49.top, path22, x9);
                float x10 = DrawHelper.scaledWidth(rect49, 0.68667f, rect49.left);
                DrawHelper.lineToCloseAndReset(rect49, 0.02669f, rect49.top, path22, x10, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path22, paint50);
                RectF cWasdRect48 = IconRenderer.IconShapeC2.bounds2;
                float left1 = rect49.left;
                float top1 = rect49.top;
                cWasdRect48.set(29.0f + left1, 25.0f + top1, left1 + 125.0f, top1 + 96.0f);
                Path path23 = IconRenderer.IconShapeC2.outline2;
                path23.reset();
                // Second path: an L-shaped band along the right and bottom of a box x
                // 0.193..0.833, y 0.167..0.64. The band is 0.04 wide on the right and about 0.033
                // tall at the bottom.
                float x11 = DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left);
                DrawHelper.moveToScaled(rect49, 0.16668f, rect49.top, path23, x11);
                path23.cubicTo(DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.16667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.64f, rect49.top), DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.64f, rect49.top));
                float x12 = DrawHelper.scaledWidth(rect49, 0.19333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.64f, rect49.top, path23, x12);
                path23.cubicTo(DrawHelper.scaledWidth(rect49, 0.19333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.64f, rect49.top), DrawHelper.scaledWidth(rect49, 0.19333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.62754f, rect49.top), DrawHelper.scaledWidth(rect49, 0.19333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.60667f, rect49.top));
                float x13 = DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.60667f, rect49.top, path23, x13);
                path23.cubicTo(DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.60667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.60527f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.60263f, rect49.top));
                path23.cubicTo(DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.60263f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.20404f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.20404f, rect49.top));
                path23.cubicTo(DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.19004f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.17744f, rect49.top), DrawHelper.scaledWidth(rect49, 0.79333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.16667f, rect49.top));
                float x14 = DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.16667f, rect49.top, path23, x14);
                float x15 = DrawHelper.scaledWidth(rect49, 0.83333f, rect49.left);
                DrawHelper.lineToCloseAndReset(rect49, 0.16668f, rect49.top, path23, x15, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path23, paint50);
                RectF cForwardBounds = IconRenderer.IconShapeC2.bounds3;
                float left2 = rect49.left;
                float top2 = rect49.top;
                cForwardBounds.set(50.0f + left2, 46.0f + top2, left2 + 146.0f, top2 + 117.0f);
                Path path24 = IconRenderer.IconShapeC2.outline3;
                path24.reset();
                // Third path: the same L shape shifted by exactly 0.14 in both directions, so it
                // spans x 0.333..0.973 and y 0.307..0.78. For example, 0.19333 + 0.14 = 0.33333.
                float x16 = DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left);
                DrawHelper.moveToScaled(rect49, 0.30668f, rect49.top, path24, x16);
                path24.cubicTo(DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.30667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.78f, rect49.top), DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.78f, rect49.top));
                float x17 = DrawHelper.scaledWidth(rect49, 0.33333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.78f, rect49.top, path24, x17);
                path24.cubicTo(DrawHelper.scaledWidth(rect49, 0.33333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.78f, rect49.top), DrawHelper.scaledWidth(rect49, 0.33333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.76754f, rect49.top), DrawHelper.scaledWidth(rect49, 0.33333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.74667f, rect49.top));
                float x18 = DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.74667f, rect49.top, path24, x18);
                path24.cubicTo(DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.74667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.74527f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.74263f, rect49.top));
                path24.cubicTo(DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.74263f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.34404f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.34404f, rect49.top));
                path24.cubicTo(DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.33004f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.31744f, rect49.top), DrawHelper.scaledWidth(rect49, 0.93333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.30667f, rect49.top));
                float x19 = DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.30667f, rect49.top, path24, x19);
                float x20 = DrawHelper.scaledWidth(rect49, 0.97333f, rect49.left);
                DrawHelper.lineToCloseAndReset(rect49, 0.30668f, rect49.top, path24, x20, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path24, paint50);
                RectF cWasdRect49 = IconRenderer.IconShapeC2.bounds4;
                float left3 = rect49.left;
                float top3 = rect49.top;
                cWasdRect49.set(102.0f + left3, 120.0f + top3, left3 + 122.0f, top3 + 145.0f);
                Path path25 = IconRenderer.IconShapeC2.outline4;
                path25.reset();
                // Fourth path: an outline in the lower right, x 0.68..0.813, y 0.8..0.967. It is
                // made of two vertical bars 0.04 wide joined by a crossbar between y 0.86 and 0.9.
                float x21 = DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left);
                DrawHelper.moveToScaled(rect49, 0.80001f, rect49.top, path25, x21);
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.8f, rect49.top), DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.96667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.96667f, rect49.top));
                float x22 = DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.96667f, rect49.top, path25, x22);
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.96667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.93543f, rect49.top), DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.9f, rect49.top));
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.9f, rect49.top), DrawHelper.scaledWidth(rect49, 0.74171f, rect49.left), DrawHelper.scaledHeight(rect49, 0.9f, rect49.top), DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.9f, rect49.top));
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.93543f, rect49.top), DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.96667f, rect49.top), DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.96667f, rect49.top));
                float x23 = DrawHelper.scaledWidth(rect49, 0.68f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.96667f, rect49.top, path25, x23);
                float x24 = DrawHelper.scaledWidth(rect49, 0.68f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.8f, rect49.top, path25, x24);
                float x25 = DrawHelper.scaledWidth(rect49, 0.72f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.8f, rect49.top, path25, x25);
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.8f, rect49.top), DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.82741f, rect49.top), DrawHelper.scaledWidth(rect49, 0.72f, rect49.left), DrawHelper.scaledHeight(rect49, 0.86f, rect49.top));
                float x26 = DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.86f, rect49.top, path25, x26);
                path25.cubicTo(DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.82741f, rect49.top), DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.8f, rect49.top), DrawHelper.scaledWidth(rect49, 0.77333f, rect49.left), DrawHelper.scaledHeight(rect49, 0.8f, rect49.top));
                float x27 = DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left);
                DrawHelper.lineToScaled(rect49, 0.8f, rect49.top, path25, x27);
                float x28 = DrawHelper.scaledWidth(rect49, 0.81333f, rect49.left);
                DrawHelper.lineToCloseAndReset(rect49, 0.80001f, rect49.top, path25, x28, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path25, paint50);
                RectF rectF13 = IconRenderer.IconShapeC2.bounds5;
                // Fifth and sixth paths: two thin rectangles whose edges are floored DrawHelper
                // results. One is vertical, at x 0.887..0.927, y 0.82..0.953. The other is
                // horizontal, at x 0.84..0.973, y 0.867..0.907. They cross each other to the right
                // of the fourth path.
                rectF13.set(rect49.left + (float) Math.floor(DrawHelper.scaledWidth(rect49, 0.88667f, 0.5f)), rect49.top + (float) Math.floor(DrawHelper.scaledHeight(rect49, 0.82f, 0.5f)), rect49.left + (float) Math.floor(DrawHelper.scaledWidth(rect49, 0.92667f, 0.5f)), rect49.top + (float) Math.floor(DrawHelper.scaledHeight(rect49, 0.95333f, 0.5f)));
                Path path26 = IconRenderer.IconShapeC2.outline5;
                path26.reset();
                path26.moveTo(rectF13.left, rectF13.top);
                path26.lineTo(rectF13.right, rectF13.top);
                path26.lineTo(rectF13.right, rectF13.bottom);
                DrawHelper.lineToAndClose(path26, rectF13.left, rectF13.bottom, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path26, paint50);
                RectF rectF14 = IconRenderer.IconShapeC2.bounds6;
                rectF14.set(rect49.left + (float) Math.floor(DrawHelper.scaledWidth(rect49, 0.84f, 0.5f)), rect49.top + (float) Math.floor(DrawHelper.scaledHeight(rect49, 0.86667f, 0.5f)), rect49.left + (float) Math.floor(DrawHelper.scaledWidth(rect49, 0.97333f, 0.5f)), rect49.top + (float) Math.floor(DrawHelper.scaledHeight(rect49, 0.90667f, 0.5f)));
                Path path27 = IconRenderer.IconShapeC2.outline6;
                path27.reset();
                path27.moveTo(rectF14.left, rectF14.top);
                path27.lineTo(rectF14.right, rectF14.top);
                path27.lineTo(rectF14.right, rectF14.bottom);
                DrawHelper.lineToAndClose(path27, rectF14.left, rectF14.bottom, paint50, 1);
                paint50.setStyle(Paint.Style.FILL);
                paint50.setColor(strokeColor23);
                canvas51.drawPath(path27, paint50);
                return bitmap112;
            }
            // 32786 and 32789 return bitmaps built by IconRenderer. renderIcon6 is the same
            // renderer that createIcon uses for 53510 value 5 and 53665 value 1.
            case 32786:
                return IconRenderer.renderIcon6(pointF, red, green, blue);
            case 32789:
                return IconRenderer.renderBitmap2(pointF, red, green, blue);
            // From 32792 on, createLabeledBitmap gets a main string and a short suffix. "WB" or
            // "DRO" pairs with "LO" or "HI", and each "x.xEV n" string pairs with "S" or "C". The
            // EV values come in adjacent pairs: the even code gets "S" and the odd one "C", for
            // example 33552 and 33553 for "1.0EV 3".
            case 32792:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "WB", "LO");
            case 32793:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "DRO", "LO");
            case 32808:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "WB", "HI");
            case 32809:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "DRO", "HI");
            case 33552:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 3", "S");
            case 33553:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 3", "C");
            case 33568:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2.0EV 3", "S");
            case 33569:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2.0EV 3", "C");
            case 33584:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "3.0EV 3", "S");
            case 33585:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "3.0EV 3", "C");
            case 33590:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 3", "S");
            case 33591:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 3", "C");
            case 33622:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 3", "S");
            case 33623:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 3", "C");
            case 33654:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 3", "S");
            case 33655:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 3", "C");
            case 34064:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 5", "S");
            case 34065:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 5", "C");
            case 34080:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2.0EV 5", "S");
            case 34081:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "2.0EV 5", "C");
            case 34096:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "3.0EV 5", "S");
            case 34097:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "3.0EV 5", "C");
            case 34102:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 5", "S");
            case 34103:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 5", "C");
            case 34134:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 5", "S");
            case 34135:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 5", "C");
            case 34166:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 5", "S");
            case 34167:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 5", "C");
            case 35088:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 9", "S");
            case 35089:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "1.0EV 9", "C");
            case 35126:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 9", "S");
            case 35127:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.3EV 9", "C");
            case 35158:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 9", "S");
            case 35159:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.5EV 9", "C");
            case 35190:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 9", "S");
            case 35191:
                return IconRenderer.createLabeledBitmap(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, blue, textHeight, "0.7EV 9", "C");
            // Any other masked value returns null, which formatValue passes on unchanged.
            default:
                return null;
        }
    }

    /**
     * Returns the icon for a value of property 53804, or null for any value other than 1, 2, 3 and
     * 257 to 260. Unlike createDriveIcon, person is compared without masking it to 16 bits.
     */
    public static Bitmap createPictureIcon(PointF pointF, int person, boolean isHighlighted, boolean hasData) {
        int color = CameraUtils.grayColor;
        if (isHighlighted) {
            color = CameraUtils.getAccentColor();
        } else if (!hasData) {
            color = Color.rgb(128, 128, 128);
        }
        float red = Color.red(color) / 255.0f;
        float green = Color.green(color) / 255.0f;
        float blue = Color.blue(color) / 255.0f;

        // Traced through the nested ifs: 1 falls to the inline drawing at the end, 2 gets
        // drawIcon6 on a fresh canvas, 3 gets render, and the switch handles 257 to 260.
        if (person != 1) {
            if (person != 2) {
                if (person != 3) {
                    switch (person) {
                        case 257:
                            return IconRenderer.renderIcon4(pointF, red, green, blue);
                        case 258:
                            return IconRenderer.renderIcon3(pointF, red, green, blue);
                        case 259:
                            return IconRenderer.drawIcon(pointF, red, green, blue);
                        case 260:
                            return IconSet.renderIcon2(pointF, red, green, blue);
                        default:
                            return null;
                    }
                }
                return IconRenderer.render(pointF, red, green, blue);
            }
            Bitmap bitmap19 = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
            IconRenderer.drawIcon6(new Canvas(bitmap19), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
            return bitmap19;
        }
        Bitmap bitmap17 = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
        Canvas canvas17 = new Canvas(bitmap17);
        RectF rectF9 = new RectF(0.0f, 0.0f, pointF.x, pointF.y);
        // Value 1 is drawn inline with IconRenderer.LeafBuffers' shared paint, rects and paths.
        // Each of its five paths is reset, built, then filled with the opaque color.
        Paint paint17 = IconRenderer.LeafBuffers.primaryPaint3;
        int strokeColor7 = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
        RectF rect11 = IconRenderer.LeafBuffers.bounds;
        float left = rectF9.left;
        float top = rectF9.top;
        rect11.set(2.0f + left, 22.0f + top, left + 148.0f, top + 127.0f);
        Path diffPath6 = IconRenderer.LeafBuffers.outline;
        diffPath6.reset();
        // First path: an inner rectangle x 0.074..0.926, y 0.202..0.791 is traced first, followed
        // by an outer rectangle x 0.013..0.987, y 0.147..0.847. The two are traced in opposite
        // turning directions, so a non-zero winding fill leaves the inner area unpainted and a
        // frame remains.
        float x1 = DrawHelper.scaledWidth(rectF9, 0.92583f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.20193f, rectF9.top, diffPath6, x1);
        float x2 = DrawHelper.scaledWidth(rectF9, 0.07417f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.20193f, rectF9.top, diffPath6, x2);
        float x3 = DrawHelper.scaledWidth(rectF9, 0.07417f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.7914f, rectF9.top, diffPath6, x3);
        float x4 = DrawHelper.scaledWidth(rectF9, 0.92583f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.7914f, rectF9.top, diffPath6, x4);
        float x5 = DrawHelper.scaledWidth(rectF9, 0.92583f, rectF9.left);
        DrawHelper.lineToScaledClose(rectF9, 0.20193f, rectF9.top, diffPath6, x5);
        float x6 = DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.1467f, rectF9.top, diffPath6, x6);
        diffPath6.cubicTo(DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.14667f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.84667f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.84667f, rectF9.top));
        float x7 = DrawHelper.scaledWidth(rectF9, 0.01333f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.84667f, rectF9.top, diffPath6, x7);
        float x8 = DrawHelper.scaledWidth(rectF9, 0.01333f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.14667f, rectF9.top, diffPath6, x8);
        float x9 = DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.14667f, rectF9.top, diffPath6, x9);
        float x10 = DrawHelper.scaledWidth(rectF9, 0.98667f, rectF9.left);
        DrawHelper.lineToCloseAndReset(rectF9, 0.1467f, rectF9.top, diffPath6, x10, paint17, 1);
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(strokeColor7);
        canvas17.drawPath(diffPath6, paint17);
        RectF rect12 = IconRenderer.LeafBuffers.bounds2;
        float left1 = rectF9.left;
        float top1 = rectF9.top;
        rect12.set(106.0f + left1, top1 + 50.0f, left1 + 131.0f, top1 + 99.0f);
        Path diffPath7 = IconRenderer.LeafBuffers.outline2;
        diffPath7.reset();
        // Second path: a bracket on the right, x 0.707..0.873, y 0.333..0.66, opening to the left.
        // Its vertical back runs at x 0.799..0.873, and its arms at top and bottom are each about
        // 0.062 tall.
        float x11 = DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.33334f, rectF9.top, diffPath7, x11);
        diffPath7.cubicTo(DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.33333f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top));
        diffPath7.cubicTo(DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.47373f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top));
        float x12 = DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.66f, rectF9.top, diffPath7, x12);
        float x13 = DrawHelper.scaledWidth(rectF9, 0.70667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.66f, rectF9.top, diffPath7, x13);
        float x14 = DrawHelper.scaledWidth(rectF9, 0.70667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.59778f, rectF9.top, diffPath7, x14);
        float x15 = DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.59778f, rectF9.top, diffPath7, x15);
        diffPath7.cubicTo(DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.5792f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.55188f, rectF9.top));
        diffPath7.cubicTo(DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.50863f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.44347f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.79926f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top));
        float x16 = DrawHelper.scaledWidth(rectF9, 0.70667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.39556f, rectF9.top, diffPath7, x16);
        float x17 = DrawHelper.scaledWidth(rectF9, 0.70667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.33333f, rectF9.top, diffPath7, x17);
        float x18 = DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.33333f, rectF9.top, diffPath7, x18);
        float x19 = DrawHelper.scaledWidth(rectF9, 0.87333f, rectF9.left);
        DrawHelper.lineToCloseAndReset(rectF9, 0.33334f, rectF9.top, diffPath7, x19, paint17, 1);
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(strokeColor7);
        canvas17.drawPath(diffPath7, paint17);
        RectF rect13 = IconRenderer.LeafBuffers.bounds3;
        float left2 = rectF9.left;
        float top2 = rectF9.top;
        rect13.set(18.0f + left2, 50.0f + top2, left2 + 43.0f, top2 + 99.0f);
        Path diffPath8 = IconRenderer.LeafBuffers.outline3;
        diffPath8.reset();
        // Third path: the matching bracket on the left, x 0.12..0.287, opening to the right. Its
        // back runs at x 0.12..0.194, with the same arm heights as the right bracket.
        float x20 = DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.33334f, rectF9.top, diffPath8, x20);
        diffPath8.cubicTo(DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.33333f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top));
        diffPath8.cubicTo(DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.47373f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top));
        float x21 = DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.66f, rectF9.top, diffPath8, x21);
        float x22 = DrawHelper.scaledWidth(rectF9, 0.28667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.66f, rectF9.top, diffPath8, x22);
        float x23 = DrawHelper.scaledWidth(rectF9, 0.28667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.59778f, rectF9.top, diffPath8, x23);
        float x24 = DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.59778f, rectF9.top, diffPath8, x24);
        diffPath8.cubicTo(DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.59778f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.5792f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.55188f, rectF9.top));
        diffPath8.cubicTo(DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.50863f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.44347f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.19407f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.39556f, rectF9.top));
        float x25 = DrawHelper.scaledWidth(rectF9, 0.28667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.39556f, rectF9.top, diffPath8, x25);
        float x26 = DrawHelper.scaledWidth(rectF9, 0.28667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.33333f, rectF9.top, diffPath8, x26);
        float x27 = DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.33333f, rectF9.top, diffPath8, x27);
        float x28 = DrawHelper.scaledWidth(rectF9, 0.12f, rectF9.left);
        DrawHelper.lineToCloseAndReset(rectF9, 0.33334f, rectF9.top, diffPath8, x28, paint17, 1);
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(strokeColor7);
        canvas17.drawPath(diffPath8, paint17);
        RectF rect14 = IconRenderer.LeafBuffers.bounds4;
        float left3 = rectF9.left;
        float top3 = rectF9.top;
        rect14.set(left3 + 51.0f, 35.0f + top3, left3 + 100.0f, top3 + 60.0f);
        Path diffPath9 = IconRenderer.LeafBuffers.outline4;
        diffPath9.reset();
        // Fourth path: a shape along the top, x 0.34..0.667. It is a bar from y 0.233 to 0.307
        // with a leg about 0.062 wide at each end, and the legs hang down to y 0.4.
        float x29 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.23335f, rectF9.top, diffPath9, x29);
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.23333f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.30741f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.30741f, rectF9.top));
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.35192f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top));
        float x30 = DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.4f, rectF9.top, diffPath9, x30);
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.35192f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.30741f, rectF9.top));
        float x31 = DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.30741f, rectF9.top, diffPath9, x31);
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.35192f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top));
        float x32 = DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.4f, rectF9.top, diffPath9, x32);
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.4f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.35192f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.30741f, rectF9.top));
        diffPath9.cubicTo(DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.30741f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.23333f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.23333f, rectF9.top));
        float x33 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.23333f, rectF9.top, diffPath9, x33);
        float x34 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.lineToCloseAndReset(rectF9, 0.23335f, rectF9.top, diffPath9, x34, paint17, 1);
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(strokeColor7);
        canvas17.drawPath(diffPath9, paint17);
        RectF rect15 = IconRenderer.LeafBuffers.bounds5;
        float left4 = rectF9.left;
        float top4 = rectF9.top;
        rect15.set(51.0f + left4, 90.0f + top4, left4 + 100.0f, top4 + 115.0f);
        Path diffPath10 = IconRenderer.LeafBuffers.outline5;
        diffPath10.reset();
        // Fifth path: the fourth shape mirrored exactly about y 0.5, so it spans y 0.6..0.767 with
        // its legs pointing up. For example, 1 - 0.30741 = 0.69259.
        float x35 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.moveToScaled(rectF9, 0.76665f, rectF9.top, diffPath10, x35);
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.76667f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.69259f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.69259f, rectF9.top));
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.64808f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top));
        float x36 = DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.6f, rectF9.top, diffPath10, x36);
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.64808f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.60444f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.69259f, rectF9.top));
        float x37 = DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.69259f, rectF9.top, diffPath10, x37);
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.64808f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.40222f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top));
        float x38 = DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.6f, rectF9.top, diffPath10, x38);
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.6f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.64808f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.69259f, rectF9.top));
        diffPath10.cubicTo(DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.69259f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.76667f, rectF9.top), DrawHelper.scaledWidth(rectF9, 0.34f, rectF9.left), DrawHelper.scaledHeight(rectF9, 0.76667f, rectF9.top));
        float x39 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.lineToScaled(rectF9, 0.76667f, rectF9.top, diffPath10, x39);
        float x40 = DrawHelper.scaledWidth(rectF9, 0.66667f, rectF9.left);
        DrawHelper.lineToCloseAndReset(rectF9, 0.76665f, rectF9.top, diffPath10, x40, paint17, 1);
        paint17.setStyle(Paint.Style.FILL);
        paint17.setColor(strokeColor7);
        canvas17.drawPath(diffPath10, paint17);
        return bitmap17;
    }

    /**
     * Returns the icon for a value of property 53513 or 20485; iconVersion holds that property
     * code. Other codes and unlisted values give null. When isWhite is set, it takes precedence in
     * the color choice and is passed to the renderers between green and blue; formatValue always
     * passes false.
     */
    public static Bitmap drawWhiteBalanceIcon(PointF pointF, int iconVersion, int value, boolean isHighlighted, boolean isWhite, boolean hasData) {
        int color = CameraUtils.grayColor;
        if (isWhite) {
            color = Color.WHITE;
        } else if (isHighlighted) {
            color = CameraUtils.getAccentColor();
        } else if (!hasData) {
            color = Color.rgb(128, 128, 128);
        }

        float red = Color.red(color) / 255.0f;
        float green = Color.green(color) / 255.0f;
        float blue = Color.blue(color) / 255.0f;

        // 53513, traced through the nested ifs: 8 gives createIconBitmap and 9 gives
        // drawCheckBadge. 6, 15, 16, 18 and 19 reach the inline shadowed drawing below. 23 gives
        // drawLogo, 0 to 5 have their own renderers, and anything else returns null.
        if (iconVersion == 53513) {
            if (value != 8) {
                if (value != 9) {
                    if (value != 15 && value != 16 && value != 18 && value != 19) {
                        if (value == 23) {
                            // Value 23 draws onto a fresh canvas with the application context and
                            // a text size of a quarter of the height, for example 12 for a
                            // 48-pixel icon.
                            Context applicationContext = CRApplication.instance.getApplicationContext().getApplicationContext();
                            float height = pointF.y;
                            Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) height, Bitmap.Config.ARGB_8888);
                            IconRenderer.drawLogo(new Canvas(bitmap), applicationContext, new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue, height * 0.25f);
                            return bitmap;
                        }
                        switch (value) {
                            case 0:
                                return IconRenderer.renderAutoWhiteBalanceIcon(pointF, red, green, isWhite, blue);
                            case 1:
                                return IconRenderer.renderDaylightIcon(pointF, red, green, isWhite, blue);
                            case 2:
                                return IconRenderer.drawBadge(pointF, red, green, isWhite, blue);
                            case 3:
                                return IconSet.renderIcon7(pointF, red, green, isWhite, blue);
                            case 4:
                                return IconRenderer.renderLogo2(pointF, red, green, isWhite, blue);
                            case 5:
                                return IconRenderer.renderFlashIcon(pointF, red, green, isWhite, blue);
                            // case 6 breaks out of the switch and then out of the enclosing if,
                            // reaching the same inline drawing as 15, 16, 18 and 19.
                            case 6:
                                break;
                            default:
                                return null;
                        }
                    }
                    // The inline drawing uses IconRenderer.ShadowIconBuffers' shared paint,
                    // shadows, rects and paths. Each of its three outlines goes through the same
                    // steps. A layer is saved and the canvas shifted by the active shadow's
                    // offsets. The outline is drawn with a copy of the paint carrying the shadow.
                    // A second layer using FontHolder.srcInMode is then cleared to the shadow
                    // color, and the outline is drawn again in strokeColor.
                    Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    RectF rect = new RectF(0.0f, 0.0f, pointF.x, pointF.y);
                    Paint paint = IconRenderer.ShadowIconBuffers.paint;
                    BlurShadowConfig shadow = IconRenderer.ShadowIconBuffers.shadow;
                    // -16777216 is 0xFF000000 (opaque black), passed to ColorUtils.withAlpha with 0
                    // and set on the shadow together with 3, 3 and 5.
                    shadow.update(ColorUtils.withAlpha(-16777216, 0), 3.0f, 3.0f, 5.0f);
                    BlurShadowConfig lightShadow;
                    // lightShadow is used when isWhite is set and shadow otherwise. lightShadow is
                    // also handed to applyColorAndScale on the next line, before that choice is
                    // made.
                    BlurShadowConfig activeShadow = lightShadow = IconRenderer.ShadowIconBuffers.lightShadow;
                    // Green and blue are scaled straight from the floats. The red channel is the
                    // value DrawHelper.applyColorAndScale returns for these arguments, cast to
                    // int.
                    int strokeColor = Color.argb(255, (int) DrawHelper.applyColorAndScale(-16777216, 191, lightShadow, 1.0f, 1.0f, 0.0f, red, 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                    if (!isWhite) {
                        activeShadow = shadow;
                    }
                    // First outline: a rectangle with 3-pixel corner radii in the box x
                    // 0.254..0.746, y 0.203..0.529. Its edges are floored DrawHelper results
                    // computed with 0.5 as the third argument, then offset by rect's left or top.
                    RectF bounds = IconRenderer.ShadowIconBuffers.bounds;
                    bounds.set(rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.25362f, 0.5f)), rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.2029f, 0.5f)), rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.74638f, 0.5f)), rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.52899f, 0.5f)));
                    Path outline = IconRenderer.ShadowIconBuffers.outline;
                    outline.reset();
                    outline.addRoundRect(bounds, 3.0f, 3.0f, Path.Direction.CW);
                    // paint.reset clears whatever an earlier use left on this shared paint.
                    // setFlags(1) then turns on only Paint.ANTI_ALIAS_FLAG.
                    paint.reset();
                    paint.setFlags(1);
                    // 31 is Canvas.ALL_SAVE_FLAG and 255 is full opacity. Null bounds make the
                    // layer cover the whole canvas.
                    canvas.saveLayerAlpha(null, 255, 31);
                    canvas.translate(activeShadow.offsetX, activeShadow.offsetY);
                    Paint shadowPaint = IconRenderer.ShadowIconBuffers.shadowPaint;
                    // shadowPaint is overwritten from paint on every outline, so it always starts
                    // as a plain copy before the active shadow is applied to it.
                    shadowPaint.set(paint);
                    activeShadow.applyTo(shadowPaint);
                    canvas.drawPath(outline, shadowPaint);
                    // The paint passed to saveLayer controls how that layer is composited back, so
                    // srcInMode has to be on shadowPaint before the saveLayer call that follows.
                    shadowPaint.setXfermode(IconRenderer.FontHolder.srcInMode);
                    canvas.saveLayer(null, shadowPaint, 31);
                    DrawHelper.clearCanvas(canvas, activeShadow.color);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(strokeColor);
                    canvas.drawPath(outline, paint);
                    RectF bounds2 = IconRenderer.ShadowIconBuffers.bounds2;
                    // bounds2 gets a fixed 56.55-pixel size placed by DrawHelper offsets. The 0.45
                    // added to the floored top is part of the stored rect.
                    float left = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 56.55f, 0.09823f, 0.5f));
                    float top = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 56.55f, 0.74216f, 0.05f)) + 0.45f;
                    float right = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 56.55f, 0.09823f, 0.5f)) + 56.55f;
                    DrawHelper.setRectFromSum(rect.top, (float) Math.floor(DrawHelper.offsetHeight(rect, 56.55f, 0.74216f, 0.05f)), 0.45f, 56.55f, bounds2, left, top, right);
                    Path outline2 = IconRenderer.ShadowIconBuffers.outline2;
                    outline2.reset();
                    // Second outline: a shape on the left spanning x 0.058..0.468 and y
                    // 0.438..0.848. A long curve runs from (0.064, 0.438) down to (0.468, 0.841),
                    // and the flat bottom sits at y 0.848 with rounded corners at both ends.
                    float x1 = DrawHelper.scaledWidth(rect, 0.06437f, rect.left);
                    DrawHelper.moveToScaled(rect, 0.43801f, rect.top, outline2, x1);
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.15293f, rect.left), DrawHelper.scaledHeight(rect, 0.52658f, rect.top), DrawHelper.scaledWidth(rect, 0.38751f, rect.left), DrawHelper.scaledHeight(rect, 0.76116f, rect.top), DrawHelper.scaledWidth(rect, 0.46779f, rect.left), DrawHelper.scaledHeight(rect, 0.84143f, rect.top));
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.46555f, rect.left), DrawHelper.scaledHeight(rect, 0.84326f, rect.top), DrawHelper.scaledWidth(rect, 0.463f, rect.left), DrawHelper.scaledHeight(rect, 0.84472f, rect.top), DrawHelper.scaledWidth(rect, 0.46022f, rect.left), DrawHelper.scaledHeight(rect, 0.84573f, rect.top));
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.45359f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.44743f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.43511f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top));
                    float x2 = DrawHelper.scaledWidth(rect, 0.10077f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.84783f, rect.top, outline2, x2);
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.08844f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.08228f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.07673f, rect.left), DrawHelper.scaledHeight(rect, 0.84599f, rect.top));
                    float x3 = DrawHelper.scaledWidth(rect, 0.07565f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.84573f, rect.top, outline2, x3);
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.06841f, rect.left), DrawHelper.scaledHeight(rect, 0.84309f, rect.top), DrawHelper.scaledWidth(rect, 0.0627f, rect.left), DrawHelper.scaledHeight(rect, 0.83739f, rect.top), DrawHelper.scaledWidth(rect, 0.06007f, rect.left), DrawHelper.scaledHeight(rect, 0.83015f, rect.top));
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.05797f, rect.left), DrawHelper.scaledHeight(rect, 0.82351f, rect.top), DrawHelper.scaledWidth(rect, 0.05797f, rect.left), DrawHelper.scaledHeight(rect, 0.81735f, rect.top), DrawHelper.scaledWidth(rect, 0.05797f, rect.left), DrawHelper.scaledHeight(rect, 0.80503f, rect.top));
                    float x4 = DrawHelper.scaledWidth(rect, 0.05797f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.47069f, rect.top, outline2, x4);
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.05797f, rect.left), DrawHelper.scaledHeight(rect, 0.45837f, rect.top), DrawHelper.scaledWidth(rect, 0.05797f, rect.left), DrawHelper.scaledHeight(rect, 0.45221f, rect.top), DrawHelper.scaledWidth(rect, 0.0598f, rect.left), DrawHelper.scaledHeight(rect, 0.44665f, rect.top));
                    float x5 = DrawHelper.scaledWidth(rect, 0.06007f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.44557f, rect.top, outline2, x5);
                    outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.06108f, rect.left), DrawHelper.scaledHeight(rect, 0.4428f, rect.top), DrawHelper.scaledWidth(rect, 0.06254f, rect.left), DrawHelper.scaledHeight(rect, 0.44025f, rect.top), DrawHelper.scaledWidth(rect, 0.06437f, rect.left), DrawHelper.scaledHeight(rect, 0.43801f, rect.top));
                    DrawHelper.closeAndReset(outline2, paint, 1);
                    canvas.saveLayerAlpha(null, 255, 31);
                    canvas.translate(activeShadow.offsetX, activeShadow.offsetY);
                    Paint shadowPaint2 = IconRenderer.ShadowIconBuffers.shadowPaint;
                    shadowPaint2.set(paint);
                    activeShadow.applyTo(shadowPaint2);
                    canvas.drawPath(outline2, shadowPaint2);
                    shadowPaint2.setXfermode(IconRenderer.FontHolder.srcInMode);
                    canvas.saveLayer(null, shadowPaint2, 31);
                    DrawHelper.clearCanvas(canvas, activeShadow.color);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(strokeColor);
                    canvas.drawPath(outline2, paint);
                    // Third outline: the second one mirrored across a vertical line. For every
                    // point, the left x and right x add up to 1.00725, for example 0.06437 and
                    // 0.94288, or 0.46779 and 0.53946.
                    RectF bounds3 = IconRenderer.ShadowIconBuffers.bounds3;
                    float left2 = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 56.55f, 0.91405f, 0.05f)) + 0.45f;
                    float top2 = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 56.55f, 0.74216f, 0.05f)) + 0.45f;
                    float right2 = DrawHelper.sumOfFour(rect.left, (float) Math.floor(DrawHelper.offsetWidth(rect, 56.55f, 0.91405f, 0.05f)), 0.45f, 56.55f);
                    DrawHelper.setRectFromSum(rect.top, (float) Math.floor(DrawHelper.offsetHeight(rect, 56.55f, 0.74216f, 0.05f)), 0.45f, 56.55f, bounds3, left2, top2, right2);
                    Path outline3 = IconRenderer.ShadowIconBuffers.outline3;
                    outline3.reset();
                    float x6 = DrawHelper.scaledWidth(rect, 0.94288f, rect.left);
                    DrawHelper.moveToScaled(rect, 0.43801f, rect.top, outline3, x6);
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.85431f, rect.left), DrawHelper.scaledHeight(rect, 0.52658f, rect.top), DrawHelper.scaledWidth(rect, 0.61973f, rect.left), DrawHelper.scaledHeight(rect, 0.76116f, rect.top), DrawHelper.scaledWidth(rect, 0.53946f, rect.left), DrawHelper.scaledHeight(rect, 0.84143f, rect.top));
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.5417f, rect.left), DrawHelper.scaledHeight(rect, 0.84326f, rect.top), DrawHelper.scaledWidth(rect, 0.54425f, rect.left), DrawHelper.scaledHeight(rect, 0.84472f, rect.top), DrawHelper.scaledWidth(rect, 0.54702f, rect.left), DrawHelper.scaledHeight(rect, 0.84573f, rect.top));
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.55365f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.55982f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.57214f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top));
                    float x7 = DrawHelper.scaledWidth(rect, 0.90648f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.84783f, rect.top, outline3, x7);
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.9188f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.92496f, rect.left), DrawHelper.scaledHeight(rect, 0.84783f, rect.top), DrawHelper.scaledWidth(rect, 0.93052f, rect.left), DrawHelper.scaledHeight(rect, 0.84599f, rect.top));
                    float x8 = DrawHelper.scaledWidth(rect, 0.9316f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.84573f, rect.top, outline3, x8);
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.93884f, rect.left), DrawHelper.scaledHeight(rect, 0.84309f, rect.top), DrawHelper.scaledWidth(rect, 0.94454f, rect.left), DrawHelper.scaledHeight(rect, 0.83739f, rect.top), DrawHelper.scaledWidth(rect, 0.94718f, rect.left), DrawHelper.scaledHeight(rect, 0.83015f, rect.top));
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.94928f, rect.left), DrawHelper.scaledHeight(rect, 0.82351f, rect.top), DrawHelper.scaledWidth(rect, 0.94928f, rect.left), DrawHelper.scaledHeight(rect, 0.81735f, rect.top), DrawHelper.scaledWidth(rect, 0.94928f, rect.left), DrawHelper.scaledHeight(rect, 0.80503f, rect.top));
                    float x9 = DrawHelper.scaledWidth(rect, 0.94928f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.47069f, rect.top, outline3, x9);
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.94928f, rect.left), DrawHelper.scaledHeight(rect, 0.45837f, rect.top), DrawHelper.scaledWidth(rect, 0.94928f, rect.left), DrawHelper.scaledHeight(rect, 0.45221f, rect.top), DrawHelper.scaledWidth(rect, 0.94744f, rect.left), DrawHelper.scaledHeight(rect, 0.44665f, rect.top));
                    float x10 = DrawHelper.scaledWidth(rect, 0.94718f, rect.left);
                    DrawHelper.lineToScaled(rect, 0.44557f, rect.top, outline3, x10);
                    outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.94617f, rect.left), DrawHelper.scaledHeight(rect, 0.4428f, rect.top), DrawHelper.scaledWidth(rect, 0.94471f, rect.left), DrawHelper.scaledHeight(rect, 0.44025f, rect.top), DrawHelper.scaledWidth(rect, 0.94288f, rect.left), DrawHelper.scaledHeight(rect, 0.43801f, rect.top));
                    DrawHelper.closeAndReset(outline3, paint, 1);
                    canvas.saveLayerAlpha(null, 255, 31);
                    canvas.translate(activeShadow.offsetX, activeShadow.offsetY);
                    Paint shadowPaint3 = IconRenderer.ShadowIconBuffers.shadowPaint;
                    shadowPaint3.set(paint);
                    activeShadow.applyTo(shadowPaint3);
                    canvas.drawPath(outline3, shadowPaint3);
                    shadowPaint3.setXfermode(IconRenderer.FontHolder.srcInMode);
                    canvas.saveLayer(null, shadowPaint3, 31);
                    DrawHelper.clearCanvas(canvas, activeShadow.color);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(strokeColor);
                    canvas.drawPath(outline3, paint);
                    return bitmap;
                }
                return IconRenderer.drawCheckBadge(pointF, red, green, isWhite, blue);
            }
            return IconRenderer.createIconBitmap(pointF, red, green, isWhite, blue);
        }
        // 20485 values are first passed through the remap below when PtpGenericInterface_IsFuji
        // returns a positive value, then dispatched.
        if (iconVersion == 20485) {
            // Fuji cameras report these values with other codes
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                // The remap runs once, with no chaining. 32769 becomes 32771 and is drawn as the
                // "+1" icon, not remapped again to 32773. 32778 becomes 32802, which none of the
                // cases below list, so that value ends in null.
                switch (value) {
                    case 32769:
                        value = 32771;
                        break;
                    case 32770:
                        value = 32772;
                        break;
                    case 32771:
                        value = 32773;
                        break;
                    case 32774:
                        value = 32785;
                        break;
                    case 32775:
                        value = 32786;
                        break;
                    case 32776:
                        value = 32800;
                        break;
                    case 32777:
                        value = 32801;
                        break;
                    case 32778:
                        value = 32802;
                        break;
                    default:
                        break;
                }
            }
            // 20485 after the remap: 2 gives renderAutoWhiteBalanceIcon, 32790 gives
            // IconSet.render and 32803 a custom icon labeled "3". 8 and 32816 get the drawIcon3
            // bitmap, 8 by breaking out of the switch. 4 to 7 use the renderers of 53513 values 1,
            // 4, 3 and 5, in that order.
            if (value != 2) {
                if (value != 32790) {
                    if (value != 32803) {
                        if (value != 32816) {
                            switch (value) {
                                case 4:
                                    return IconRenderer.renderDaylightIcon(pointF, red, green, isWhite, blue);
                                case 5:
                                    return IconRenderer.renderLogo2(pointF, red, green, isWhite, blue);
                                case 6:
                                    return IconSet.renderIcon7(pointF, red, green, isWhite, blue);
                                case 7:
                                    return IconRenderer.renderFlashIcon(pointF, red, green, isWhite, blue);
                                case 8:
                                    break;
                                default:
                                    switch (value) {
                                        // 32769 to 32773 pass labels "-1" through "+3" and a text
                                        // size of a third of the icon height, for example 16 for a
                                        // 48-pixel icon.
                                        case 32769:
                                            return IconRenderer.renderFluorescentLevelIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "-1");
                                        case 32770:
                                            return IconRenderer.renderFluorescentLevelIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "0");
                                        case 32771:
                                            return IconRenderer.renderFluorescentLevelIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "+1");
                                        case 32772:
                                            return IconRenderer.renderFluorescentLevelIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "+2");
                                        case 32773:
                                            return IconRenderer.renderFluorescentLevelIcon(CRApplication.instance.getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "+3");
                                        default:
                                            switch (value) {
                                                // 32784, 32785 and 32786 use the same renderers as
                                                // 53513 values 2, 8 and 9. 32787 has a renderer of
                                                // its own.
                                                case 32784:
                                                    return IconRenderer.drawBadge(pointF, red, green, isWhite, blue);
                                                case 32785:
                                                    return IconRenderer.createIconBitmap(pointF, red, green, isWhite, blue);
                                                case 32786:
                                                    return IconRenderer.drawCheckBadge(pointF, red, green, isWhite, blue);
                                                case 32787:
                                                    return IconRenderer.renderShape2(pointF, red, green, isWhite, blue);
                                                default:
                                                    switch (value) {
                                                        // 32800 and 32801 pass labels "1" and "2"; the label
                                                        // "3" belongs to 32803, handled above.
                                                        case 32800:
                                                            return IconRenderer.renderCustomWhiteBalanceIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "1");
                                                        case 32801:
                                                            return IconRenderer.renderCustomWhiteBalanceIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "2");
                                                        default:
                                                            return null;
                                                    }
                                            }
                                    }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                        IconRenderer.drawIcon3(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, isWhite, blue);
                        return bitmap;
                    }
                    return IconRenderer.renderCustomWhiteBalanceIcon(CRApplication.instance.getApplicationContext().getApplicationContext(), pointF, red, green, isWhite, blue, pointF.y / 3.0f, "3");
                }
                return IconSet.render(pointF, red, green, isWhite, blue);
            }
            return IconRenderer.renderAutoWhiteBalanceIcon(pointF, red, green, isWhite, blue);
        }
        // Codes other than 53513 and 20485 return null.
        return null;
    }

    /**
     * Returns what the UI shows for value of property: a String, a Bitmap, or null when an icon
     * method has nothing for the value. isHighlighted and hasData are passed through to the color
     * choice, and isWhite is always false here. The property's options are read only in the
     * default text branch.
     */
    public static Object formatValue(CameraProperty property, int value, PointF pointF, boolean isHighlighted, boolean hasData) {
        // A zero-size icon request always yields an empty string, before the property is even
        // read.
        if (pointF.equals(0.0f, 0.0f)) {
            return "";
        }
        int code = property.propertyCode;
        // This check runs before the switch, and 53512 has no case of its own. Any other 53512
        // value therefore falls through to the default text lookup.
        if (code == 53512 && value == 3) {
            return "Manual";
        }
        switch (code) {
            case 20484:
            case 53272:
            case 53536:
            case 53843:
                // These four codes share createTextLabel, which decides by code whether the result
                // is a library string or a drawn bitmap.
                return createTextLabel(pointF, code, value, isHighlighted, hasData);
            case 20485:
            case 53513:
                return drawWhiteBalanceIcon(pointF, code, value, isHighlighted, false, hasData);
            case 20491:
            case 53511:
                return drawMeteringModeIcon(pointF, code, value, isHighlighted, false, hasData);
            // 20499 is split by property name. A name containing "Drive" (case-sensitive) gets the
            // drive icons, and any other name gets the createIcon set, where the same number can
            // mean a different icon. property.name must not be null here.
            case 20499:
                if (property.name.contains("Drive")) {
                    return createDriveIcon(pointF, value, isHighlighted, hasData);
                }
                return createIcon(pointF, property.propertyCode, value, isHighlighted, hasData);
            case 53510:
            case 53665:
                return createIcon(pointF, code, value, isHighlighted, hasData);
            // 53752 is drawn here rather than in a helper, with the same color choice as the other
            // renderers. 32784 is drawn inline, 32785 gets renderIcon, 32792 draws drawIcon5 and
            // 32793 draws IconSet.drawIcon4 onto fresh canvases, and anything else yields null.
            case 53752: {
                int color = CameraUtils.grayColor;
                if (isHighlighted) {
                    color = CameraUtils.getAccentColor();
                } else if (!hasData) {
                    color = Color.rgb(128, 128, 128);
                }
                float red = Color.red(color) / 255.0f;
                float green = Color.green(color) / 255.0f;
                float blue = Color.blue(color) / 255.0f;
                Bitmap bitmap;
                switch (value) {
                    case 32784: {
                        bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        RectF rect = new RectF(0.0f, 0.0f, pointF.x, pointF.y);
                        // The inline drawing uses IconRenderer.FrameIconBuffers' shared paint,
                        // rects and paths, with each path filled right after it is built.
                        Paint paint = IconRenderer.FrameIconBuffers.paint;
                        int strokeColor = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                        RectF bounds = IconRenderer.FrameIconBuffers.bounds;
                        float left = rect.left;
                        float top = rect.top;
                        bounds.set(left, 26.0f + top, 150.0f + left, top + 126.0f);
                        Path outline = IconRenderer.FrameIconBuffers.outline;
                        outline.reset();
                        float left1 = rect.left;
                        // First path: a frame spanning the full width from y 0.173 to 0.84, cut at
                        // x 0.207 and 0.807 into two brackets. The right bracket (outer edge at
                        // full width, inner edge at 0.94) is traced first. The left bracket (outer
                        // edge at rect.left, inner edge at 0.073) is a second subpath.
                        float x1 = rect.width() + left1;
                        DrawHelper.moveToScaled(rect, 0.20667f, rect.top, outline, x1);
                        float left2 = rect.left;
                        float x2 = rect.width() + left2;
                        DrawHelper.lineToScaled(rect, 0.80667f, rect.top, outline, x2);
                        float left3 = rect.left;
                        outline.cubicTo(rect.width() + left3, DrawHelper.scaledHeight(rect, 0.82508f, rect.top), DrawHelper.scaledWidth(rect, 0.98508f, rect.left), DrawHelper.scaledHeight(rect, 0.84f, rect.top), DrawHelper.scaledWidth(rect, 0.96667f, rect.left), DrawHelper.scaledHeight(rect, 0.84f, rect.top));
                        float x3 = DrawHelper.scaledWidth(rect, 0.80667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.84f, rect.top, outline, x3);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.81948f, rect.top), DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.79709f, rect.top), DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.77333f, rect.top));
                        float x4 = DrawHelper.scaledWidth(rect, 0.90667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.77333f, rect.top, outline, x4);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.92508f, rect.left), DrawHelper.scaledHeight(rect, 0.77333f, rect.top), DrawHelper.scaledWidth(rect, 0.94f, rect.left), DrawHelper.scaledHeight(rect, 0.75841f, rect.top), DrawHelper.scaledWidth(rect, 0.94f, rect.left), DrawHelper.scaledHeight(rect, 0.74f, rect.top));
                        float x5 = DrawHelper.scaledWidth(rect, 0.94f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.27333f, rect.top, outline, x5);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.94f, rect.left), DrawHelper.scaledHeight(rect, 0.25492f, rect.top), DrawHelper.scaledWidth(rect, 0.92508f, rect.left), DrawHelper.scaledHeight(rect, 0.24f, rect.top), DrawHelper.scaledWidth(rect, 0.90667f, rect.left), DrawHelper.scaledHeight(rect, 0.24f, rect.top));
                        float x6 = DrawHelper.scaledWidth(rect, 0.80667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.24f, rect.top, outline, x6);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.2135f, rect.top), DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.19086f, rect.top), DrawHelper.scaledWidth(rect, 0.80667f, rect.left), DrawHelper.scaledHeight(rect, 0.17333f, rect.top));
                        float x7 = DrawHelper.scaledWidth(rect, 0.96667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.17333f, rect.top, outline, x7);
                        float x8 = DrawHelper.scaledWidth(rect, 0.98508f, rect.left);
                        float y1 = DrawHelper.scaledHeight(rect, 0.17333f, rect.top);
                        float left4 = rect.left;
                        float x9 = rect.width() + left4;
                        float y2 = DrawHelper.scaledHeight(rect, 0.18826f, rect.top);
                        float left5 = rect.left;
                        outline.cubicTo(x8, y1, x9, y2, rect.width() + left5, DrawHelper.scaledHeight(rect, 0.20667f, rect.top));
                        outline.close();
                        float x10 = DrawHelper.scaledWidth(rect, 0.20667f, rect.left);
                        DrawHelper.moveToScaled(rect, 0.24f, rect.top, outline, x10);
                        float x11 = DrawHelper.scaledWidth(rect, 0.10667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.24f, rect.top, outline, x11);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.08826f, rect.left), DrawHelper.scaledHeight(rect, 0.24f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.25492f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.27333f, rect.top));
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.27333f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.30599f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.35403f, rect.top));
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.48758f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.74f, rect.top), DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.74f, rect.top));
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.07333f, rect.left), DrawHelper.scaledHeight(rect, 0.75841f, rect.top), DrawHelper.scaledWidth(rect, 0.08826f, rect.left), DrawHelper.scaledHeight(rect, 0.77333f, rect.top), DrawHelper.scaledWidth(rect, 0.10667f, rect.left), DrawHelper.scaledHeight(rect, 0.77333f, rect.top));
                        float x12 = DrawHelper.scaledWidth(rect, 0.20667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.77333f, rect.top, outline, x12);
                        float x13 = DrawHelper.scaledWidth(rect, 0.20667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.77885f, rect.top, outline, x13);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.80056f, rect.top), DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.82107f, rect.top), DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.84f, rect.top));
                        float x14 = DrawHelper.scaledWidth(rect, 0.03333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.84f, rect.top, outline, x14);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.01492f, rect.left), DrawHelper.scaledHeight(rect, 0.84f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.82508f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.80667f, rect.top));
                        outline.cubicTo(rect.left, DrawHelper.scaledHeight(rect, 0.80667f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.71945f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.61153f, rect.top));
                        outline.cubicTo(rect.left, DrawHelper.scaledHeight(rect, 0.43637f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.20667f, rect.top), rect.left, DrawHelper.scaledHeight(rect, 0.20667f, rect.top));
                        outline.cubicTo(rect.left, DrawHelper.scaledHeight(rect, 0.18826f, rect.top), DrawHelper.scaledWidth(rect, 0.01492f, rect.left), DrawHelper.scaledHeight(rect, 0.17333f, rect.top), DrawHelper.scaledWidth(rect, 0.03333f, rect.left), DrawHelper.scaledHeight(rect, 0.17333f, rect.top));
                        float x15 = DrawHelper.scaledWidth(rect, 0.20667f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.17333f, rect.top, outline, x15);
                        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.19086f, rect.top), DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.2135f, rect.top), DrawHelper.scaledWidth(rect, 0.20667f, rect.left), DrawHelper.scaledHeight(rect, 0.24f, rect.top));
                        DrawHelper.closeAndReset(outline, paint, 1);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(strokeColor);
                        canvas.drawPath(outline, paint);
                        RectF bounds2 = IconRenderer.FrameIconBuffers.bounds2;
                        float left6 = rect.left;
                        float top1 = rect.top;
                        bounds2.set(86.0f + left6, top1 + 51.0f, left6 + 110.0f, top1 + 101.0f);
                        Path outline2 = IconRenderer.FrameIconBuffers.outline2;
                        outline2.reset();
                        // Second path: a bracket opening to the left, x 0.573..0.733, y
                        // 0.34..0.673. Its back is at x 0.64..0.733, and its arms run from y 0.34
                        // to 0.443 and from 0.571 to 0.673.
                        float x16 = DrawHelper.scaledWidth(rect, 0.57334f, rect.left);
                        DrawHelper.moveToScaled(rect, 0.34f, rect.top, outline2, x16);
                        outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top), DrawHelper.scaledWidth(rect, 0.73333f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top), DrawHelper.scaledWidth(rect, 0.73333f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top));
                        float x17 = DrawHelper.scaledWidth(rect, 0.73333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.67333f, rect.top, outline2, x17);
                        float x18 = DrawHelper.scaledWidth(rect, 0.57333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.67333f, rect.top, outline2, x18);
                        outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.64321f, rect.top), DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.60767f, rect.top), DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.57077f, rect.top));
                        float x19 = DrawHelper.scaledWidth(rect, 0.64f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.57077f, rect.top, outline2, x19);
                        float x20 = DrawHelper.scaledWidth(rect, 0.64f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.44256f, rect.top, outline2, x20);
                        float x21 = DrawHelper.scaledWidth(rect, 0.57333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.44256f, rect.top, outline2, x21);
                        outline2.cubicTo(DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.40124f, rect.top), DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.36474f, rect.top), DrawHelper.scaledWidth(rect, 0.57333f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top));
                        float x22 = DrawHelper.scaledWidth(rect, 0.57334f, rect.left);
                        DrawHelper.lineToCloseAndReset(rect, 0.34f, rect.top, outline2, x22, paint, 1);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(strokeColor);
                        canvas.drawPath(outline2, paint);
                        RectF bounds3 = IconRenderer.FrameIconBuffers.bounds3;
                        float left7 = rect.left;
                        float top2 = rect.top;
                        bounds3.set(42.0f + left7, 51.0f + top2, left7 + 66.0f, top2 + 101.0f);
                        Path outline3 = IconRenderer.FrameIconBuffers.outline3;
                        outline3.reset();
                        // Third path: the mirror of the second, opening to the right, x
                        // 0.28..0.44, with its back at 0.28..0.373. Matching x values add up to
                        // about 1.0133, for example 0.28 + 0.73333.
                        float x23 = DrawHelper.scaledWidth(rect, 0.43999f, rect.left);
                        DrawHelper.moveToScaled(rect, 0.34f, rect.top, outline3, x23);
                        outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top), DrawHelper.scaledWidth(rect, 0.28f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top), DrawHelper.scaledWidth(rect, 0.28f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top));
                        float x24 = DrawHelper.scaledWidth(rect, 0.28f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.67333f, rect.top, outline3, x24);
                        float x25 = DrawHelper.scaledWidth(rect, 0.44f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.67333f, rect.top, outline3, x25);
                        outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.64321f, rect.top), DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.60767f, rect.top), DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.57077f, rect.top));
                        float x26 = DrawHelper.scaledWidth(rect, 0.37333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.57077f, rect.top, outline3, x26);
                        float x27 = DrawHelper.scaledWidth(rect, 0.37333f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.44256f, rect.top, outline3, x27);
                        float x28 = DrawHelper.scaledWidth(rect, 0.44f, rect.left);
                        DrawHelper.lineToScaled(rect, 0.44256f, rect.top, outline3, x28);
                        outline3.cubicTo(DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.40124f, rect.top), DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.36474f, rect.top), DrawHelper.scaledWidth(rect, 0.44f, rect.left), DrawHelper.scaledHeight(rect, 0.34f, rect.top));
                        float x29 = DrawHelper.scaledWidth(rect, 0.43999f, rect.left);
                        DrawHelper.lineToCloseAndReset(rect, 0.34f, rect.top, outline3, x29, paint, 1);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(strokeColor);
                        canvas.drawPath(outline3, paint);
                        break;
                    }
                    case 32785:
                        bitmap = IconRenderer.renderIcon(pointF, red, green, blue);
                        break;
                    case 32792:
                        bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                        IconRenderer.drawIcon5(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                        break;
                    case 32793:
                        bitmap = Bitmap.createBitmap((int) pointF.x, (int) pointF.y, Bitmap.Config.ARGB_8888);
                        IconSet.drawIcon4(new Canvas(bitmap), new RectF(0.0f, 0.0f, pointF.x, pointF.y), red, green, blue);
                        break;
                    default:
                        bitmap = null;
                        break;
                }
                return bitmap;
            }
            case 53804:
                // 53804 goes to createPictureIcon, which compares the raw value without masking.
                return createPictureIcon(pointF, value, isHighlighted, hasData);
            default: {
                // Text fallback, in order. First comes the name of the first entry in
                // property.options whose value equals value. Next is the library string for the
                // code and value, if non-null and non-empty. Last is the value in decimal. With
                // options 0 "Off" and 1 "On", value 1 gives "On"; with no match and no library
                // string, 7 gives "7".
                ArrayList<NamedValue> values = property.options;
                for (int index = 0; index < property.options.size(); index++) {
                    if (values.get(index).value == value) {
                        return values.get(index).name;
                    }
                }
                String text = PtpLibrary.INSTANCE.PtpGenericInterface_StringForPropertyCodeValue(property.propertyCode, value);
                if (text != null && text.length() > 0) {
                    return text;
                }
                // String.format without a locale argument uses the default locale, so the digits
                // follow that locale; Integer.valueOf only boxes the int for the varargs call.
                return String.format("%d", Integer.valueOf(value));
            }
        }
    }

    /**
     * Builds the image-format label for the four codes formatValue sends here; iconVersion holds
     * the property code. 20484 and 53843 return a library string, 53272 returns a string from a
     * second library call, and 53536 returns a drawn bitmap. Any other code, or a null pointer
     * from the library, gives "".
     */
    public static Object createTextLabel(PointF pointF, int iconVersion, int value, boolean isHighlighted, boolean hasData) {
        int color = CameraUtils.grayColor;
        int textColor;
        if (isHighlighted) {
            textColor = CameraUtils.getAccentColor();
        } else if (!hasData) {
            textColor = Color.rgb(128, 128, 128);
        } else {
            textColor = color;
        }
        // sizeLabel stays empty unless a size code is recognized further down. An unrecognized
        // size still draws the label, but as an empty string.
        String sizeLabel = "";
        if (iconVersion != 20484 && iconVersion != 53843) {
            if (iconVersion == 53272) {
                // The string is read from the returned pointer at offset 0 using JNA's default
                // string encoding; a null pointer gives "" instead.
                Pointer pointer = PtpLibrary.INSTANCE.PtpFujiInterface_StringForImageFormat(value);
                if (pointer == null) {
                    return "";
                }
                return pointer.getString(0L);
            }
            if (iconVersion == 53536) {
                // This bitmap uses ARGB_4444 and Math.round, unlike the ARGB_8888 and truncation
                // used elsewhere. A width of 47.6 becomes 48 here but 47 in the other icons.
                Bitmap bitmap = Bitmap.createBitmap(Math.round(pointF.x), Math.round(pointF.y), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                // -1 draws only a horizontal dash across the middle 40 percent of the width. Its
                // stroke width is a tenth of the height, but at least 3. A 100 x 40 icon gets a
                // line from x 30 to 70 at y 20, 4 pixels thick.
                if (value == -1) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(Math.max(pointF.y / 10.0f, 3.0f));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textColor);
                    float x = pointF.x;
                    float centerY = pointF.y / 2.0f;
                    canvas.drawLine(x * 0.3f, centerY, x * 0.7f, centerY, paint);
                    return bitmap;
                }
                // Both queries share these one-element buffers, so each result is copied out right
                // after its call, before the second call can overwrite them.
                ShortBuffer sizeBuffer = ShortBuffer.allocate(1);
                ByteBuffer typeBuffer = ByteBuffer.allocate(1);
                PtpLibrary library = PtpLibrary.INSTANCE;
                short rawSize;
                int hasRaw;
                byte rawType;
                // Only a return of 8193 counts as success. Any other return leaves that half's
                // flag at 0, and that half is not drawn. The selector bytes 6 and 1 choose which
                // half each query describes.
                if (library.PtpGenericInterface_GetImageFormatDetails(value, (byte) 6, sizeBuffer, typeBuffer) == 8193) {
                    rawSize = sizeBuffer.get(0);
                    rawType = typeBuffer.get(0);
                    hasRaw = 1;
                } else {
                    rawSize = 0;
                    hasRaw = 0;
                    rawType = 0;
                }
                short jpegSize;
                int hasJpeg;
                byte jpegQuality;
                if (library.PtpGenericInterface_GetImageFormatDetails(value, (byte) 1, sizeBuffer, typeBuffer) == 8193) {
                    jpegSize = sizeBuffer.get(0);
                    jpegQuality = typeBuffer.get(0);
                    hasJpeg = 1;
                } else {
                    jpegSize = 0;
                    jpegQuality = 0;
                    hasJpeg = 0;
                }
                float x = pointF.x;
                float y = pointF.y;
                RectF rawRect = new RectF(0.0f, 0.0f, x, y);
                float x1 = pointF.x;
                float y1 = pointF.y;
                RectF jpegRect = new RectF(0.0f, 0.0f, x1, y1);
                // With both halves present, a wide icon (width more than twice the height) places
                // them side by side with a "+" between; otherwise they are stacked. For 200 x 60,
                // one half takes x 0..90 and the other 110..200, with 24-pixel text centered at x
                // 100. For 100 x 80, they span y -8..48 and 32..88, overlapping and running past
                // the bitmap edges. With one half present, it keeps the full rect.
                if (hasJpeg != 0 && hasRaw != 0) {
                    if (pointF.x / 2.0f > pointF.y) {
                        float rawWidth = pointF.x * 0.45f;
                        float y2 = pointF.y;
                        rawRect = new RectF(0.0f, 0.0f, rawWidth, y2);
                        float x2 = pointF.x;
                        float y3 = pointF.y;
                        jpegRect = new RectF(0.55f * x2, 0.0f, x2, y3);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setColor(textColor);
                        paint.setTextSize(pointF.y * 0.4f);
                        paint.setFlags(paint.getFlags() & -9);
                        Rect plusBounds = new Rect();
                        paint.getTextBounds("+", 0, 1, plusBounds);
                        // Subtracting plusBounds.left removes the glyph's left bearing, so the
                        // visible ink of "+" is centered on the middle of the icon rather than its
                        // advance box.
                        float plusX = pointF.x / 2.0f - plusBounds.width() / 2.0f - plusBounds.left;
                        float centerY = pointF.y / 2.0f;
                        canvas.drawText("+", plusX, plusBounds.height() / 2.0f + centerY - plusBounds.bottom, paint);
                    } else {
                        float y2 = pointF.y;
                        float x2 = pointF.x;
                        rawRect = new RectF(0.0f, -0.1f * y2, x2, y2 * 0.6f);
                        float y3 = pointF.y;
                        float x3 = pointF.x;
                        jpegRect = new RectF(0.0f, 0.4f * y3, x3, y3 * 1.1f);
                    }
                }
                if (hasRaw != 0) {
                    // The first half's label is "C" when the type byte is 3, replaced by "M" or
                    // "S" when the size is 1 or 2, and empty otherwise. drawBadge still draws its
                    // glyph when the label is empty.
                    String rawLabel = rawType == 3 ? "C" : "";
                    if (rawSize == 1) {
                        rawLabel = "M";
                    } else if (rawSize == 2) {
                        rawLabel = "S";
                    }
                    drawBadge(canvas, rawRect, rawLabel, isHighlighted, hasData);
                }
                if (hasJpeg != 0) {
                    // Size codes 0, 1, 2, 5, 6, 14, 15 and 16 map to labels. 15 and 16 also zero
                    // the quality, so no quality mark is drawn next to "S2" or "S3". Any other
                    // size leaves the label empty.
                    if (jpegSize == 0) {
                        sizeLabel = "L";
                    } else if (jpegSize == 1) {
                        sizeLabel = "M";
                    } else if (jpegSize == 2) {
                        sizeLabel = "S";
                    } else if (jpegSize == 5) {
                        sizeLabel = "M1";
                    } else if (jpegSize == 6) {
                        sizeLabel = "M2";
                    } else if (jpegSize == 14) {
                        sizeLabel = "S1";
                    } else if (jpegSize == 15) {
                        sizeLabel = "S2";
                        jpegQuality = 0;
                    } else if (jpegSize == 16) {
                        sizeLabel = "S3";
                        jpegQuality = 0;
                    }
                    // color still holds CameraUtils.grayColor from the top of the method and is
                    // re-derived here with the same precedence that produced textColor.
                    if (isHighlighted) {
                        color = CameraUtils.getAccentColor();
                    } else if (!hasData) {
                        color = Color.rgb(128, 128, 128);
                    }
                    float red = Color.red(color) / 255.0f;
                    float green = Color.green(color) / 255.0f;
                    float blue = Color.blue(color) / 255.0f;
                    Paint paint = new Paint(color);
                    Rect textBounds = new Rect();
                    // The text size is half the height of the rect for this half; for a 60-pixel
                    // rect it is 30.
                    float textSize = jpegRect.height() * 0.5f;
                    paint.setTextSize(textSize);
                    paint.getTextBounds(sizeLabel, 0, sizeLabel.length(), textBounds);
                    // With a nonzero quality, the mark and the label are laid out as a centered
                    // group. The mark box is 0.6792453 of half the rect height wide, followed by a
                    // 2-pixel gap and then the text. For a rect 0,0,100,60 and text 20 wide, the
                    // mark is 20.38 wide, the group 42.38, and the mark runs from x 28.81 to
                    // 49.19.
                    if (jpegQuality != 0) {
                        float left = jpegRect.left;
                        float y2 = DrawHelper.scaledHeight(jpegRect, 0.25f, jpegRect.top);
                        float left1 = jpegRect.left;
                        float qualityRight = jpegRect.height() * 0.5f * 0.6792453f + left1;
                        float y3 = DrawHelper.scaledHeight(jpegRect, 0.75f, jpegRect.top);
                        RectF qualityRect = new RectF(left, y2, qualityRight, y3);
                        float totalWidth = qualityRect.width() + textBounds.width() + 2.0f;
                        float left2 = jpegRect.left;
                        float markLeft = (jpegRect.width() - totalWidth) / 2.0f + left2;
                        float top = qualityRect.top;
                        float left3 = jpegRect.left;
                        float qualityWidthRight = qualityRect.width() + left3;
                        float markRight = (jpegRect.width() - totalWidth) / 2.0f + qualityWidthRight;
                        float bottom = qualityRect.bottom;
                        RectF markRect = new RectF(markLeft, top, markRight, bottom);
                        // Quality 3 draws a curved mark and quality 2 a stepped one. Any other
                        // nonzero quality reserves the space and left-aligns the label, but draws
                        // nothing in the mark box.
                        if (jpegQuality == 3) {
                            // The curved mark fills the area under an arc rising from the lower
                            // left at (0.05, 0.965) to the top right at (0.942, 0.035), closed
                            // down the right edge at x 0.95. It uses
                            // IconRenderer.CompressionCurveBuffers' shared objects.
                            Paint markPaint = IconRenderer.CompressionCurveBuffers.paint;
                            int strokeColor = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                            RectF bounds = IconRenderer.CompressionCurveBuffers.bounds;
                            float markBoundsLeft = markRect.left;
                            float markBoundsTop = markRect.top;
                            bounds.set(markBoundsLeft + 2.0f, 2.0f + markBoundsTop, markBoundsLeft + 38.0f, markBoundsTop + 55.0f);
                            Path outline = IconRenderer.CompressionCurveBuffers.outline;
                            outline.reset();
                            float x2 = DrawHelper.scaledWidth(markRect, 0.94163f, markRect.left);
                            DrawHelper.moveToScaled(markRect, 0.03509f, markRect.top, outline, x2);
                            outline.cubicTo(DrawHelper.scaledWidth(markRect, 0.94161f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03509f, markRect.top), DrawHelper.scaledWidth(markRect, 0.94994f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03513f, markRect.top), DrawHelper.scaledWidth(markRect, 0.94994f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03513f, markRect.top));
                            outline.cubicTo(DrawHelper.scaledWidth(markRect, 0.94994f, markRect.left), DrawHelper.scaledHeight(markRect, 0.18965f, markRect.top), DrawHelper.scaledWidth(markRect, 0.94994f, markRect.left), DrawHelper.scaledHeight(markRect, 0.57642f, markRect.top), DrawHelper.scaledWidth(markRect, 0.94994f, markRect.left), DrawHelper.scaledHeight(markRect, 0.96491f, markRect.top));
                            float x3 = DrawHelper.scaledWidth(markRect, 0.05f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.96491f, markRect.top, outline, x3);
                            outline.cubicTo(DrawHelper.scaledWidth(markRect, 0.05194f, markRect.left), DrawHelper.scaledHeight(markRect, 0.74175f, markRect.top), DrawHelper.scaledWidth(markRect, 0.12787f, markRect.left), DrawHelper.scaledHeight(markRect, 0.53719f, markRect.top), DrawHelper.scaledWidth(markRect, 0.25321f, markRect.left), DrawHelper.scaledHeight(markRect, 0.37711f, markRect.top));
                            outline.cubicTo(DrawHelper.scaledWidth(markRect, 0.401f, markRect.left), DrawHelper.scaledHeight(markRect, 0.18836f, markRect.top), DrawHelper.scaledWidth(markRect, 0.61748f, markRect.left), DrawHelper.scaledHeight(markRect, 0.06144f, markRect.top), DrawHelper.scaledWidth(markRect, 0.86238f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03874f, markRect.top));
                            outline.cubicTo(DrawHelper.scaledWidth(markRect, 0.88849f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03632f, markRect.top), DrawHelper.scaledWidth(markRect, 0.91491f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03509f, markRect.top), DrawHelper.scaledWidth(markRect, 0.94161f, markRect.left), DrawHelper.scaledHeight(markRect, 0.03509f, markRect.top));
                            float x4 = DrawHelper.scaledWidth(markRect, 0.94163f, markRect.left);
                            DrawHelper.lineToCloseAndReset(markRect, 0.03509f, markRect.top, outline, x4, markPaint, 1);
                            markPaint.setStyle(Paint.Style.FILL);
                            markPaint.setColor(strokeColor);
                            canvas.drawPath(outline, markPaint);
                        } else if (jpegQuality == 2) {
                            Paint markPaint = IconRenderer.CompressionStepBuffers.paint;
                            int strokeColor = Color.argb(255, (int) (red * 255.0f), (int) (green * 255.0f), (int) (blue * 255.0f));
                            RectF bounds = IconRenderer.CompressionStepBuffers.bounds;
                            float markBoundsLeft = markRect.left;
                            float markBoundsTop = markRect.top;
                            bounds.set(markBoundsLeft + 2.0f, 2.0f + markBoundsTop, markBoundsLeft + 38.0f, markBoundsTop + 55.0f);
                            Path outline = IconRenderer.CompressionStepBuffers.outline;
                            outline.reset();
                            // The stepped mark is a staircase of six steps, each about 0.149 wide
                            // and mostly 0.148 tall, climbing from (0.05, 0.965) to (0.95, 0.035)
                            // and closed down the right edge. It uses
                            // IconRenderer.CompressionStepBuffers' shared objects.
                            float x2 = DrawHelper.scaledWidth(markRect, 0.05f, markRect.left);
                            DrawHelper.moveToScaled(markRect, 0.96491f, markRect.top, outline, x2);
                            float x3 = DrawHelper.scaledWidth(markRect, 0.05347f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.96491f, markRect.top, outline, x3);
                            float x4 = DrawHelper.scaledWidth(markRect, 0.05347f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.81699f, markRect.top, outline, x4);
                            float x5 = DrawHelper.scaledWidth(markRect, 0.2029f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.81699f, markRect.top, outline, x5);
                            float x6 = DrawHelper.scaledWidth(markRect, 0.2029f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.66906f, markRect.top, outline, x6);
                            float x7 = DrawHelper.scaledWidth(markRect, 0.35232f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.66906f, markRect.top, outline, x7);
                            float x8 = DrawHelper.scaledWidth(markRect, 0.35232f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.52113f, markRect.top, outline, x8);
                            float x9 = DrawHelper.scaledWidth(markRect, 0.50174f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.52113f, markRect.top, outline, x9);
                            float x10 = DrawHelper.scaledWidth(markRect, 0.50174f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.33094f, markRect.top, outline, x10);
                            float x11 = DrawHelper.scaledWidth(markRect, 0.65116f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.33094f, markRect.top, outline, x11);
                            float x12 = DrawHelper.scaledWidth(markRect, 0.65116f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.18301f, markRect.top, outline, x12);
                            float x13 = DrawHelper.scaledWidth(markRect, 0.80058f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.18301f, markRect.top, outline, x13);
                            float x14 = DrawHelper.scaledWidth(markRect, 0.80058f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.03509f, markRect.top, outline, x14);
                            float x15 = DrawHelper.scaledWidth(markRect, 0.95f, markRect.left);
                            DrawHelper.lineToScaled(markRect, 0.03509f, markRect.top, outline, x15);
                            float x16 = DrawHelper.scaledWidth(markRect, 0.95f, markRect.left);
                            DrawHelper.lineToAndReset(markRect, 0.96491f, markRect.top, outline, x16, markPaint, 1);
                            markPaint.setStyle(Paint.Style.FILL);
                            markPaint.setColor(strokeColor);
                            canvas.drawPath(outline, markPaint);
                        }
                        float markLeft2 = markRect.left;
                        float textLeft = markRect.width() + markLeft2 + 2.0f;
                        float top1 = jpegRect.top;
                        float textWidth = textBounds.width();
                        float top2 = jpegRect.top;
                        float textBottom = jpegRect.height() + top2;
                        jpegRect = new RectF(textLeft, top1, textWidth, textBottom);
                        // With left alignment, the label starts 2 pixels after the mark's right
                        // edge.
                        paint.setTextAlign(Paint.Align.LEFT);
                    } else {
                        // Without a quality mark, the label is centered horizontally in the rect
                        // for this half.
                        paint.setTextAlign(Paint.Align.CENTER);
                    }
                    paint.setColor(color);
                    paint.setTextSize(textSize);
                    paint.setFlags(paint.getFlags() & -9);
                    // Bounds are measured again after the size and flags are set, and the baseline
                    // centers them vertically the same way as in drawBadge.
                    paint.getTextBounds(sizeLabel, 0, sizeLabel.length(), textBounds);
                    float halfWidth = jpegRect.width() / 2.0f;
                    float left = jpegRect.left;
                    float textX = paint.getTextAlign() == Paint.Align.CENTER ? left + halfWidth : left;
                    float top = jpegRect.top;
                    float centerY = jpegRect.height() / 2.0f + top;
                    canvas.drawText(sizeLabel, textX, textBounds.height() / 2.0f + centerY - textBounds.bottom, paint);
                }
                return bitmap;
            }
            // Codes other than the four handled in this method return an empty string.
            return "";
        }
        // 20484 and 53843 share this path. PtpGenericInterface_IsSony chooses which of the two
        // library string functions is called, and a null pointer from either gives "".
        PtpLibrary library = PtpLibrary.INSTANCE;
        Pointer pointer;
        if (library.PtpGenericInterface_IsSony() > 0) {
            pointer = library.PtpSonyInterface_StringForImageFormat(value);
        } else {
            pointer = library.PtpNikonInterface_StringForImageFormat(value);
        }
        if (pointer == null) {
            return "";
        }
        return pointer.getString(0L);
    }
}
