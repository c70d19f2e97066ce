/*
 * Draws a rounded progress bar that fills with a colour, shows a highlight image sliding across
 * the filled part, and centres a status label over it. The first onMeasure calls init, which
 * builds the paints, the inset outline rectangle, the colour, the highlight image and an offscreen
 * bitmap, and starts a background thread. That thread moves flickerLeft every 20 ms and posts
 * redraws. onDraw fills the offscreen bitmap up to the progress, lays the highlight on it, and
 * paints it through a shader inside the rounded rectangle. setProgress, setStop, toggle,
 * finishLoad and reset change the shared progress, isStop and isFinish fields that the thread also
 * reads.
 */
package com.peldetec.shop.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.peldetec.shop.R;

/**
 * <p>带有流光的进度条</p>
 */
public class DownloadProgressBar extends View implements Runnable {

    /**
     * 边框宽度
     */
    private int borderWidth;
    /**
     * 下载的进度条字体大小
     */
    private int textSize;
    /**
     * 初始状态颜色
     */
    private int initColor;
    /**
     * 加载状态颜色
     */
    private int loadingColor;
    /**
     * 停止状态颜色
     */
    private int stopColor;
    /**
     * 当前进度条颜色
     */
    private int progressColor;
    /**
     * 圆角
     */
    private int radius;

    /**
     * bgPaint strokes the outline, pgPaint fills through the bitmap shader and textPaint draws the
     * label; all are null until init runs on the first measure.
     */
    private Paint bgPaint;
    private Paint pgPaint;
    private Paint textPaint;
    /**
     * 背景
     */
    private RectF bgRectf;
    /**
     * 当前进度条
     */
    private float progress;
    /**
     * 流光所在处
     */
    private float flickerLeft;
    /**
     * 最大进度条
     */
    private float maxProgress = 100f;
    /**
     * 进度条头文字
     */
    private String progressText;
    /**
     * 控制进度条流光是否停止
     */
    private boolean isStop;
    /**
     * 是否加载完成
     */
    private boolean isFinish;
    /**
     * 是否是初始状态，可下载，还未开始下载
     */
    private boolean isInit;
    /**
     * 流光图片
     */
    private Bitmap flikerBitmap;
    /**
     * 进度条图片
     */
    private Bitmap pgBitmap;
    /**
     * Rebuilt on every draw from pgBitmap and handed to pgPaint as its shader.
     */
    BitmapShader bitmapShader;

    /**
     * Draws into pgBitmap and is replaced whenever initPgBimap allocates a new bitmap.
     */
    private Canvas pgCanvas;

    /**
     * The animation thread running this object's run(); it is replaced by setStop(false), by
     * reattaching and by reset, and interrupted to stop the animation.
     */
    private Thread thread;
    /**
     * Set on detach, so onAttachedToWindow restarts the animation only after an earlier detach.
     */
    private boolean flickerPaused;
    /**
     * SRC_ATOP keeps highlight pixels only where pgBitmap already has colour, so the highlight
     * shows inside the filled part alone.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private Rect textRect;

    /**
     * Height used when the height spec is AT_MOST, converted through dp2px.
     */
    private int DEFAULT_HEIGHT_DP = 35;

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
        // The label shows the initial text and init picks initColor until setInit(false) clears
        // this flag.
        isInit = true;
    }

    public DownloadProgressBar(Context context) {
        this(context, null, 0);
    }

    private void initAttrs(AttributeSet attrs) {
        // Values are read by styleable index; getDimension returns pixels and the int cast
        // truncates them (12.7 becomes 12), and the defaults apply when an attribute is absent.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            textSize = (int) ta.getDimension(8, 12f);
            loadingColor = ta.getColor(4, Color.parseColor("#ff9800"));
            stopColor = ta.getColor(7, Color.parseColor("#ff9800"));
            radius = (int) ta.getDimension(5, 0);
            initColor = ta.getColor(3, Color.parseColor("#ff9800"));
            borderWidth = (int) ta.getDimension(1, 1);
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws.
            ta.recycle();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(borderWidth);

        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        textRect = new Rect();
        // Inset by borderWidth on every side so the stroke stays inside the view; with a width of
        // 300 and a border of 1 the rectangle spans 1 to 299.
        bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);

        // Colour priority is initial state first, then stopped, then loading.
        if (isInit) {
            progressColor = initColor;
        } else {
            if (isStop) {
                progressColor = stopColor;
            } else {
                progressColor = loadingColor;
            }
        }

        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);
        // Starts the highlight one image width to the left of 0, so it slides in from outside the
        // bar.
        flickerLeft = -flikerBitmap.getWidth();

        initPgBimap();
    }

    private void initPgBimap() {
        // Sized to the measured size minus the border once; createBitmap rejects sizes that are
        // not positive, so the measured size must exceed borderWidth.
        pgBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth,
                getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        pgCanvas = new Canvas(pgBitmap);

        //开启线程，设置流光位置
        thread = new Thread(this);
        // Each call starts another animation thread; reset calls this again.
        thread.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec's mode decides the height, while the width always takes the spec's size.
        int widthMeasureSpecModel = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightMeasureSize;
        switch (widthMeasureSpecModel){
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                height = heightMeasureSize;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST, as with wrap_content, gives 35 dp: at density 2 that is 70 px.
                height = dp2px(DEFAULT_HEIGHT_DP);
                break;
        }
        setMeasuredDimension(widthSize,height);

        // Initialisation happens only on the first measure; later measures keep the existing
        // bitmap and rectangle.
        if (pgBitmap == null) {
            init();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thread restarts only if the view was detached earlier, has been initialised and is
        // not stopped.
        if (flickerPaused) {
            flickerPaused = false;
            if (pgBitmap != null && !isStop) {
                thread = new Thread(this);
                thread.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (thread != null) {
            // The interrupt ends run's loop through its isInterrupted check or the
            // InterruptedException from sleep.
            thread.interrupt();
        }
        flickerPaused = true;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the white label is drawn last, clipped over the part of the coloured
        // label that the fill covers.
        super.onDraw(canvas);
        //画背景
        drawBackGround(canvas);
        //画进度条
        drawProgress(canvas);
        //画进度条文案
        drawProgressText(canvas);
        //画进度条文案，改变颜色
        drawColorProgressText(canvas);
    }

    /**
     * 画背景
     *
     * @param canvas 画布类
     */
    private void drawBackGround(Canvas canvas) {
        bgPaint.setColor(progressColor);

        canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
    }

    /**
     * 画进度条
     *
     * @param canvas 画布类
     */
    private void drawProgress(Canvas canvas) {
        pgPaint.setColor(progressColor);

        // Progress converted to pixels: 40 of 100 on a 300 px view gives 120.
        float currentProgress = progress / maxProgress * getMeasuredWidth();

        //绘制进度条
        pgCanvas.save();

        // The clip limits drawColor to the filled width; save and restore stop the clip from
        // carrying over to later frames on pgCanvas.
        pgCanvas.clipRect(0, 0, currentProgress, getMeasuredHeight());
        pgCanvas.drawColor(progressColor);

        pgCanvas.restore();

        if (!isStop) {
            //绘制流光
            pgPaint.setXfermode(xfermode);
            // The highlight is drawn at flickerLeft only while the animation is not stopped.
            pgCanvas.drawBitmap(flikerBitmap, flickerLeft, 0, pgPaint);

            pgPaint.setXfermode(null);
        }

        //将该bitmap设置为画笔shader
        bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pgPaint.setShader(bitmapShader);

        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }

    /**
     * 画进度条文案
     *
     * @param canvas 画布类
     */
    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(progressColor);  //设置画笔颜色
        // The label is rebuilt every frame and cached, together with textRect, for
        // drawColorProgressText.
        progressText = getProgressText();

        //获取文本的宽高
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);

        int textWidth = textRect.width();
        int textHeight = textRect.height();

        //计算文字绘制的x点
        float dx = (getMeasuredWidth() - textWidth) / 2;
        //计算文字绘制的y点
        float dy = (getMeasuredHeight() + textHeight) / 2;

        canvas.drawText(progressText, dx, dy, textPaint);
    }

    /**
     * 画进度条文案，改变颜色
     *
     * @param canvas 画布类
     */
    private void drawColorProgressText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);

        int textWidth = textRect.width();
        int textHeight = textRect.height();

        //计算文字绘制的x点
        float dx = (getMeasuredWidth() - textWidth) / 2;
        //文字y点
        float dy = (getMeasuredHeight() + textHeight) / 2;

        float currentProgress = progress / maxProgress * getMeasuredWidth();

        // White text appears only once the fill reaches the text's left edge. The clip ends at the
        // fill or at the text end plus 10 %: dx 127, width 45 and fill 150 clip 127 to 150.
        if (currentProgress > dx) {
            canvas.save();

            canvas.clipRect(dx, 0, Math.min(currentProgress, dx + textWidth * 1.1f),
                    getMeasuredHeight());
            canvas.drawText(progressText, dx, dy, textPaint);

            canvas.restore();
        }
    }

    /**
     * 外部控制设置当前进度
     *
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Ignored while stopped. Values at or above maxProgress clamp and finish the load, so 120
        // becomes 100 and calls finishLoad.
        if (!isStop) {
            if (progress < maxProgress) {
                this.progress = progress;
            } else {//可能出现progress大于maxProgress的情况
                this.progress = maxProgress;
                finishLoad();   //调用完成装载接口
            }

            //刷新组件
            invalidate();
        }
    }

    /**
     * 设置是否停止
     *
     * @param isStop 是否停止
     */
    public void setStop(boolean isStop) {
        // Stopping interrupts the current thread, which init must already have created; resuming
        // starts a fresh thread and switches to loadingColor.
        this.isStop = isStop;

        if (this.isStop) {
            progressColor = stopColor;

            //中断该线程
            thread.interrupt();
        } else {
            progressColor = loadingColor;

            thread = new Thread(this);
            thread.start();
        }

        invalidate();
    }

    /**
     * 完成加载
     */
    public void finishLoad() {
        // isFinish makes toggle do nothing afterwards until reset clears it.
        isFinish = true;
        setStop(true);
    }

    /**
     * 切换状态
     */
    public void toggle() {
        if (!isFinish) {
            if (isStop) {
                setStop(false);
            } else {
                setStop(true);
            }
        }
    }

    @Override
    public void run() {
        // Each 20 ms tick moves the highlight 5 dp (10 px at density 2), and it jumps back to
        // -fWidth once it reaches the fill's right edge; postInvalidate is used because this runs
        // off the UI thread.
        int fWidth = flikerBitmap.getWidth();
        try {
            while (!isStop && !thread.isInterrupted()) {
                flickerLeft += dp2px(5);

                float currentProgress = progress / maxProgress * getMeasuredWidth();
                if (flickerLeft >= currentProgress) {
                    //重置流光位置
                    flickerLeft = -fWidth;
                }

                //刷新组件
                postInvalidate();

                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // An interrupt only ends the loop; the exception is printed and nothing else happens.
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // setStop(true) interrupts the running thread, then the state is cleared and initPgBimap
        // allocates a blank bitmap and starts a new animation thread; progressText is rebuilt on
        // the next draw.
        setStop(true);
        progress = 0;
        isFinish = false;
        isStop = false;
        progressColor = loadingColor;
        progressText = "";
        flickerLeft = -flikerBitmap.getWidth();

        initPgBimap();
    }

    public float getProgress() {
        return progress;
    }

    public boolean isStop() {
        return isStop;
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * The label is chosen in this order: initial state, finished, stopped, then loading with the
     * progress value and a percent sign.
     */
    private String getProgressText() {
        if (isInit) {
            return "立即下载";
        } else {
            if (!isFinish) {
                if (!isStop) {
                    return "下载中" + progress + "%";
                } else {
                    return "继续";
                }
            } else {
                return "下载完成";
            }
        }
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    private int dp2px(int input) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Truncates, so 5 dp at density 1.5 gives 7 px.
        return (int) (input * density);
    }
}
