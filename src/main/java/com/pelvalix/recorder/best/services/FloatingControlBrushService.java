/*
 * Runs a started service that shows a full-screen translucent overlay window holding a DrawingView
 * canvas and a brush panel. The first onStartCommand calls initView, which inflates the layout,
 * links the paint and eraser buttons, the size seek bar and the color grid to the DrawingView's
 * BrushSettings, then adds the layout to the WindowManager. The chosen size is kept in
 * brushSizeForEraser, which the seek bar writes and the eraser button reads back. The close button
 * stops the service, and onDestroy removes the overlay window.
 */
package com.pelvalix.recorder.best.services;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raed.drawingview.BrushView;
import com.raed.drawingview.DrawingView;
import com.raed.drawingview.brushes.BrushSettings;
import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.adapters.ColorBrushAdapter;

import java.util.ArrayList;

/**
 * Only onClick is registered here, on the imgClose button; the other controls use their own
 * anonymous listeners.
 */
public class FloatingControlBrushService extends Service implements View.OnTouchListener, View.OnClickListener {

    public static final String BUNDLE_TYPE = "TYPE";
    public static final int TYPE = 1001;
    private static final int NOTIFICATION_ID = 161;
    private String path = "";
    public DrawingView drawingView;
    private WindowManager windowManager;
    private ConstraintLayout mLayout;
    private WindowManager.LayoutParams mParams;
    private ColorBrushAdapter colorBrushAdapter;
    private NotificationManager mNotificationManager;
    /**
     * Brush size as a fraction from 0 to 1. The default 0.3 is applied when the view is built, and
     * the value is re-applied whenever the eraser is chosen or the seek bar moves.
     */
    private Float brushSizeForEraser = 0.3f;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("InflateParams")
    private void initView() {

        //init window manager
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // The root is null because an overlay window has no parent view; its layout parameters
        // come from mParams when the view is added to the window.
        mLayout = (ConstraintLayout) inflater.inflate(com.pelvalix.recorder.best.R.layout.content_brush_colors_detail, null);
        drawingView = mLayout.findViewById(com.pelvalix.recorder.best.R.id.drawview);
        RecyclerView rcv = mLayout.findViewById(com.pelvalix.recorder.best.R.id.rcv);
        CardView cardViewParentBrushLayout = mLayout.findViewById(com.pelvalix.recorder.best.R.id.card_view_parent_color);
        View mViewShowingColor = mLayout.findViewById(com.pelvalix.recorder.best.R.id.view_showing_color);
        ImageView imvClose = mLayout.findViewById(R.id.imv_close);

        ImageView imgParentPaint = mLayout.findViewById(com.pelvalix.recorder.best.R.id.imgPaint);
        ImageView imgParentEraser = mLayout.findViewById(com.pelvalix.recorder.best.R.id.imgEraser);
        SeekBar seekBar = mLayout.findViewById(R.id.size_seek_bar);
        ImageView btnClose = mLayout.findViewById(com.pelvalix.recorder.best.R.id.imgClose);

        btnClose.setOnClickListener(this);


        // A horizontal grid with two rows, so the 26 colors from initColors lay out as 13 columns.
        rcv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));

        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hides the color card; unlike imgClose it leaves the overlay and the
                // service running.
                cardViewParentBrushLayout.setVisibility(View.GONE);
            }
        });


        //specify the mLayout H*V
        mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );


        //decide the layout on the window

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;

        BrushView brushView = mLayout.findViewById(R.id.brush_view);
        // Linking the preview to the DrawingView lets it show the current brush, and it is only
        // made visible while the seek bar is being dragged.
        brushView.setDrawingView(drawingView);
        BrushSettings brushSettings = drawingView.getBrushSettings();
        // brush 0 is the paint brush
        brushSettings.setSelectedBrush(0);
        brushSettings.setSelectedBrushSize(brushSizeForEraser);
        drawingView.setUndoAndRedoEnable(true);


        // The color card starts open, so the first thing offered is a color choice.
        cardViewParentBrushLayout.setVisibility(View.VISIBLE);
        imgParentEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgParentPaint.setImageResource(com.pelvalix.recorder.best.R.drawable.ic_brush_drawing_colors_unselected);
                imgParentEraser.setImageResource(com.pelvalix.recorder.best.R.drawable.ic_brush_drawing_eraser_selected);

                // The last seek bar value is applied so the eraser uses the size the user chose,
                // not the initial 0.3.
                brushSettings.setSelectedBrushSize(brushSizeForEraser);
                // brush 4 is the eraser
                brushSettings.setSelectedBrush(4);
                cardViewParentBrushLayout.setVisibility(View.GONE);
            }
        });
        imgParentPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgParentPaint.setImageResource(com.pelvalix.recorder.best.R.drawable.ic_brush_drawing_colors);
                imgParentEraser.setImageResource(com.pelvalix.recorder.best.R.drawable.ic_brush_drawing_eraser);
                // Switching back to paint selects brush 0 without re-applying a size and reopens
                // the color card.
                brushSettings.setSelectedBrush(0);
                cardViewParentBrushLayout.setVisibility(View.VISIBLE);
            }
        });
        //add the mLayout to window
        windowManager.addView(mLayout, mParams);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float cast comes before the division so the result is not truncated to 0 by
                // integer division. For example, progress 45 gives 0.45 and progress 100 gives
                // 1.0.
                brushSizeForEraser = (float) progress / 100;
                brushSettings.setSelectedBrushSize(brushSizeForEraser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                brushView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brushView.setVisibility(View.GONE);
            }
        });

        // Picking a color updates the swatch view and the brush color, then closes the card.
        colorBrushAdapter = new ColorBrushAdapter(this, initColors(), new ColorBrushAdapter.OnClick() {
            @Override
            public void onClickColor(int color) {
                mViewShowingColor.setBackgroundColor(color);
                brushSettings.setColor(color);
                cardViewParentBrushLayout.setVisibility(View.GONE);
            }
        });
        rcv.setAdapter(colorBrushAdapter);
    }


    /**
     * Builds the 26 palette colors in the order they appear in the grid; reordering this list
     * reorders the swatches.
     */
    private ArrayList<Integer> initColors() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#FF0000"));
        list.add(Color.parseColor("#ADFF00"));
        list.add(Color.parseColor("#2400FF"));
        list.add(Color.parseColor("#FFA800"));

        list.add(Color.parseColor("#FF00B8"));
        list.add(Color.parseColor("#944C4C"));
        list.add(Color.parseColor("#BD00FF"));
        list.add(Color.parseColor("#00FF19"));
        list.add(Color.parseColor("#FF6000"));

        list.add(Color.parseColor("#A5BEFF"));
        list.add(Color.parseColor("#D9D9D9"));
        list.add(Color.parseColor("#ffffff"));
        list.add(Color.parseColor("#8E388E"));
        list.add(Color.parseColor("#f58996"));

        list.add(Color.parseColor("#900c3e"));
        list.add(Color.parseColor("#FF8000"));
        list.add(Color.parseColor("#F0E68C"));
        list.add(Color.parseColor("#97E075"));
        list.add(Color.parseColor("#FF83FA"));

        list.add(Color.parseColor("#039BE5"));
        list.add(Color.parseColor("#00ACC1"));
        list.add(Color.parseColor("#00897B"));
        list.add(Color.parseColor("#FDD835"));
        list.add(Color.parseColor("#FFB300"));

        list.add(Color.parseColor("#F4511E"));

        return list;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The first start command inflates the overlay and adds it to the window.
        if (mLayout == null) {
            initView();
        }
        // Later start commands leave the existing overlay as it is. START_NOT_STICKY means the
        // system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the imgClose button triggers stopSelf, which leads to onDestroy removing the
        // overlay.
        if (v.getId() == R.id.imgClose) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // The guard covers a service destroyed before any start command has built the view.
        // Without removeView the overlay window would stay attached after the service ends.
        if (windowManager != null && mLayout != null) {
            windowManager.removeView(mLayout);
        }

        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
