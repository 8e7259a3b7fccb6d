/*
 * Shows an indoor parking route drawn on a floor-plan bitmap. initData sends a route request
 * through the presenter and decodes the floor plan. The presenter's callbacks, onParkpiontSuccess
 * and findlineSuccess, then fill the point spinner and the route. findlineSuccess parses the route
 * points, finds their bounding box and calls drawit, which paints the path, markers, labels and
 * arrowheads (through list and arrow) onto a copy of the bitmap. The view is then rotated by trun,
 * chosen from the selected entrance's borderline, and zoomed toward the route, while icons and
 * labels are counter-rotated so they stay upright.
 */
package com.rensatia.meilv.ui.activity.parking.visitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.present.CanvasPrestent;
import com.rensatia.meilv.ui.adapter.parking.RoomNaviPointsAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CanvasActivity extends BaseActivity<CanvasPrestent> {
    WindowManager wm1;

    @BindView(R.id.iv_bitmap)
    PhotoView imageview;
    @BindView(R.id.sp_choose_point)
    Spinner spPoint;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.xrcl_texts)
    XRecyclerContentLayout xrcltexts;
    String image;
    String mParkOrderId;
    String carParkId;
    String point1;
    String point2;
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;
    /**
     * Entrance data in the same order as the spinner's models list, so one spinner position
     * indexes both lists.
     */
    List<ParkEntranceBean> entrancebeans = new ArrayList<>();

    /**
     * Set by drawit to one twentieth of the canvas width and height, and added on each side of the
     * route box when findlineSuccess computes scale.
     */
    float h, w;

    /**
     * Bounding box of the route points in bitmap pixels, recomputed by findlineSuccess.
     */
    private float minX = 0;
    private float maxX = 0;
    private float minY = 0;
    private float maxY = 0;
    private PhotoViewAttacher mAttacher;
    private RoomNaviPointsAdapter roomNaviPointsAdapter;

    /**
     * Zoom found by findlineSuccess; it is capped at 3 when applied.
     */
    private float scale = 0;

    private float centery, centerx;

    /**
     * Zoom focus in view pixels, mapped from focalX and focalY.
     */
    float x, y;
    /**
     * Route box corner used as the zoom focus, in bitmap pixels.
     */
    private float focalX, focalY;
    List<PointF> pointList = new ArrayList<PointF>();
    List<String> lines = new ArrayList<String>();
    List<String> names = new ArrayList<String>();
    Bitmap mbitmap;

    /**
     * Rotation in degrees set by gettrun; the image view is rotated by it, and icons and labels by
     * its negative.
     */
    int trun;
    int borderline;
    private Matrix matrix = null;
    Animation animation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_canvas;
    }

    @Override
    public CanvasPrestent newP() {
        return new CanvasPrestent();
    }

    /**
     * Starts the screen with no extras, so carParkId and mParkOrderId read as null in initData.
     */
    public static void toCanvasActivity(FragmentActivity context) {
        Intent i = new Intent(context, CanvasActivity.class);
        context.startActivity(i);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            carParkId = intent.getStringExtra("carParkId");
            mParkOrderId = intent.getStringExtra("mParkOrderId");
        }
        initView();
        initEvent();
        // findlineSuccess reads mbitmap and wm1, so both must be set before the route response
        // arrives; they are assigned below, after the request is sent.
        getP().findline("343", "A", "负1-832");


        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        // With inScaled off the resource decodes at its own pixel size with no density scaling, so
        // route coordinates given in bitmap pixels land where the data puts them.
        bfoOptions.inScaled = false;
        Bitmap img1 = BitmapFactory.decodeResource(getResources(), R.mipmap.test, bfoOptions);
        mbitmap = img1;
        wm1 = this.getWindowManager();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initEvent() {

        matrix = new Matrix();

        xrcltexts.getRecyclerView().setRefreshEnabled(false);
        xrcltexts.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));


        spPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes models and entrancebeans alike, because onParkpiontSuccess
                // fills both in the same order. A new choice only updates trun; the view's
                // rotation and the route drawing are not refreshed here.
                point1 = models.get(position);
                image = entrancebeans.get(position).getImage();
                borderline = entrancebeans.get(position).getBorderline();
                gettrun(borderline);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void drawpic() {
    }

    // 下拉框的点位数据
    List<String> models = new ArrayList<>();

    /**
     * Fills the spinner with each bean's point name and applies the first entrance's image and
     * borderline. The list must be non-empty, since index 0 is read unconditionally. Afterwards
     * entrancebeans refers to the caller's list.
     */
    public void onParkpiontSuccess(List<ParkEntranceBean> beans) {
        models.clear();
        entrancebeans.clear();
        entrancebeans = beans;
        for (int i = 0; i < beans.size(); i++) {
            models.add(beans.get(i).getPointName());
        }
        point1 = models.get(0);
        final ArrayAdapter arrayAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                models);
        spPoint.setAdapter(arrayAdapter);
        spPoint.setSelection(0);
        image = entrancebeans.get(0).getImage();
        borderline = entrancebeans.get(0).getBorderline();
        gettrun(borderline);
        drawpic();
    }

    /**
     * Parses, draws and zooms to the route. Entry 0 of lines is skipped, and each later entry is
     * "x,y" in bitmap pixels. At least two entries are needed, because index 1 seeds the bounding
     * box.
     */
    public void findlineSuccess(LinesBean lists) {
        pointList.clear();
        names.clear();
        lines.clear();
        lines = lists.getLine();
        names = lists.getNames();
        // Label for the final stop. drawit labels intermediate point i with names entry i+1.
        names.add("到达指定停车位");
        String[] firsts = lines.get(1).split(",");
        minX = Float.parseFloat(firsts[0]);
        maxX = Float.parseFloat(firsts[0]);
        minY = Float.parseFloat(firsts[1]);
        maxY = Float.parseFloat(firsts[1]);
        for (int i = 1; i < lines.size(); i++) {
            String[] strPointArray = lines.get(i).split(",");  //0是X，1是Y
            PointF point = new PointF();
            point.set(Float.parseFloat(strPointArray[0]), Float.parseFloat(strPointArray[1]));
            if (Float.parseFloat(strPointArray[0]) > maxX) {
                maxX = Float.parseFloat(strPointArray[0]);
            }
            if (Float.parseFloat(strPointArray[0]) < minX) {
                minX = Float.parseFloat(strPointArray[0]);
            }
            if (Float.parseFloat(strPointArray[1]) > maxY) {
                maxY = Float.parseFloat(strPointArray[1]);
            }
            if (Float.parseFloat(strPointArray[1]) < minY) {
                minY = Float.parseFloat(strPointArray[1]);
            }
            pointList.add(point);
        }

        // Picks, per axis, the box edge nearer its own image edge. Example: width 1000, minX 100
        // and maxX 700 give 100 < 300, so focalX = 100.
        focalX = minX < mbitmap.getWidth() - maxX ? minX : maxX;
        focalY = minY < mbitmap.getHeight() - maxY ? minY : maxY;

        // drawit must run before the lines below: it sets w and h, which scale uses, and it makes
        // the view square.
        imageview.setImageBitmap(drawit(mbitmap, pointList));   //绘制路线图

        // Maps bitmap pixels to view pixels. y is also scaled by the display width, because drawit
        // set the view height to that width. Example: focalX 100 on a 1000-px bitmap with a
        // 1080-px display gives x = 108.
        x = focalX / (float) mbitmap.getWidth() * ((float) wm1.getDefaultDisplay().getWidth());
        y = focalY / (float) mbitmap.getHeight() * ((float) wm1.getDefaultDisplay().getWidth());

        Log.e("POINT", trun + " scale" + scale + "XXX" + x + "....YYYY" + y);

        roomNaviPointsAdapter = new RoomNaviPointsAdapter(CanvasActivity.this,lines,names,pointList);
        xrcltexts.getRecyclerView().setAdapter(roomNaviPointsAdapter);


        // Takes the smaller of two fit ratios so the padded route box fits both ways: width /
        // (maxX − minX + 2w) against height / (maxY − minY + 2h). Example: width 2000 gives w =
        // 100, and minX 300 with maxX 900 gives an x ratio of 2000 / 800 = 2.5.
        scale = (float) (mbitmap.getWidth()) / (maxX + w - (minX - w)) > (float) (mbitmap.getHeight()) / (maxY + h - (minY - h)) ? (float) (mbitmap.getHeight()) / (maxY + h - (minY - h)) : (float) (mbitmap.getWidth()) / (maxX + w - (minX - w));

        imageview.setRotation(trun);//初始化控件旋转角度
        // Animated zoom, capped at 3 and centred on (x, y).
        imageview.setScale(scale > 3 ? 3 : scale, x, y, true);


    }

    public void setUserNotFind() {
        toastShow("未找到线路");
    }


    private void initView() {
        tvTitle.setText("室内导航");
        xrcltexts.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sure, R.id.iv_bitmap})
    public void onViewClicked(View view) {
        // Clicks on iv_bitmap also arrive here but match no case.
        switch (view.getId()) {
            case R.id.tv_sure:
                drawpic();
                break;
        }
    }

    Path arrpath;
    Paint arrPaint;
    Canvas canvas;
    Paint cirPaint;

    /**
     * Returns a new ARGB_8888 bitmap the size of the source, with the source drawn in. The drawing
     * order sets the layering: start and end icons plus the outer markers go first, then the
     * arrows, then the 10-px blue route over them, then white arrowheads, inner dots and labels on
     * top. data must hold at least one point.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap drawit(Bitmap bitmap, List<PointF> data) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.navigation_blue));
        paint.setStyle(Paint.Style.STROKE);

        arrPaint = new Paint();
        arrPaint.setStrokeWidth(2);
        arrPaint.setAntiAlias(true);
        arrPaint.setColor(getResources().getColor(R.color.white));
        arrPaint.setStyle(Paint.Style.STROKE);

        canvas.drawBitmap(bitmap, new Matrix(), paint);
        Log.e("canvas", canvas.getWidth() + "----" + canvas.getHeight());

        int actualViewHeight;
        int actualViewWidth;
        actualViewWidth = wm1.getDefaultDisplay().getWidth();
        actualViewHeight = wm1.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams para;
        para = imageview.getLayoutParams();
        // Makes the view square by using the display width as its height; the y mapping in
        // findlineSuccess relies on this.
        para.height = actualViewWidth;
        imageview.setLayoutParams(para);


        // Integer division happens before the conversion to float, so a 2050-px wide canvas gives
        // w = 102.
        w = canvas.getWidth() / 20;
        h = canvas.getHeight() / 20;


        Path path = new Path();
        // A fresh path for each draw. arrow appends every arrowhead to it, so it collects all
        // arrows of this route.
        arrpath = new Path();

        Path epath = new Path();
        cirPaint = new Paint();
        cirPaint.setColor(getResources().getColor(R.color.navigation_blue));
        cirPaint.setStyle(Paint.Style.FILL);

        Paint cirPaint2 = new Paint();
        cirPaint2.setColor(getResources().getColor(R.color.white));
        cirPaint2.setStyle(Paint.Style.FILL);

        Paint cirPaint1 = new Paint();
        cirPaint1.setColor(Color.BLACK);
        cirPaint1.setStyle(Paint.Style.FILL);
        cirPaint1.setTextSize(30);
        Typeface font = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        cirPaint1.setTypeface(font);


        path.moveTo(data.get(0).x, data.get(0).y);//起点
        epath.moveTo(data.get(0).x, data.get(0).y);//起点

        // The icon's top-left corner, not its centre, is placed at the point.
        canvas.drawBitmap(rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.room_start), -trun), data.get(0).x, data.get(0).y, paint);

        for (int i = 1; i < data.size(); i++) {
            path.lineTo(data.get(i).x, data.get(i).y);

            epath.lineTo(data.get(i).x, data.get(i).y);
            if (i == data.size() - 1) {
                canvas.drawBitmap(rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.room_end), -trun), data.get(i).x, data.get(i).y, paint);
            } else {
                canvas.drawCircle(data.get(i).x, data.get(i).y, 15, cirPaint);        //绘制途经点
            }
        }


        // Arrows are built per segment, from point i−1 to point i.
        for (int i = 1; i < data.size(); i++) {
            list(data.get(i - 1), data.get(i));
        }
        canvas.drawPath(path, paint);
        canvas.drawPath(arrpath, arrPaint);

        for (int i = 1; i < data.size(); i++) {
            if (i != data.size() - 1) {
                canvas.drawCircle(data.get(i).x, data.get(i).y, 5, cirPaint2);        //途经点内圈
                // Intermediate point i takes names entry i+1, so names needs at least data.size()
                // entries; entries 0 and 1 are never drawn here.
                drawText(canvas, names.get(i + 1), data.get(i).x, data.get(i).y, cirPaint1, -trun);
            }
        }


        return result;
    }

    /**
     * Returns a new bitmap of origin rotated by alpha degrees with filtering, sized to the rotated
     * bounds; a 40×60 icon turned 90 degrees comes out 60×40. A null origin gives null.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        // 围绕原地进行旋转
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Maps borderline 1 to 4 onto a rotation of 0, 270, 180 or 90 degrees, and loads the matching
     * turn animation for 2 to 4. Any other value leaves trun and animation as they were.
     */
    private void gettrun(int borderline) {
        if (borderline == 1) {
            trun = 0;
        } else if (borderline == 2) {
            trun = 270;
            animation = AnimationUtils.loadAnimation(this, R.anim.view_trun_c270);

        } else if (borderline == 3) {
            trun = 180;
            animation = AnimationUtils.loadAnimation(this, R.anim.view_trun_c180);

        } else if (borderline == 4) {
            trun = 90;
            animation = AnimationUtils.loadAnimation(this, R.anim.view_trun_c90);

        }
    }

    void drawText(Canvas canvas, String text, float x, float y, Paint paint, float angle) {

        // The canvas is rotated about the text anchor and then rotated back, so later drawing is
        // unaffected; an angle of 0 skips both rotations.
        if (angle != 0) {

            canvas.rotate(angle, x, y);

        }

        canvas.drawText(text, x, y, paint);

        if (angle != 0) {

            canvas.rotate(-angle, x, y);

        }

    }


    // 沿线段每隔50像素画一个箭头（Y取反后按直线方程计算）
    private void list(PointF beginPointF, PointF endPointF) {
        // Works in a y-up frame by negating y, with the line written as y = kx + b. It steps 50 px
        // from the start along the longer axis and calls arrow at each step, aimed away from the
        // segment start. The loop runs ceil(span/50 − 1) times: a 230-px horizontal segment gives
        // 3.6, so four arrows at 50, 100, 150 and 200 px.
        float startX = beginPointF.x;
        float endX = endPointF.x;
        float startY = -beginPointF.y;
        float endY = -endPointF.y;
        float Ky = endY - startY;
        float Kx = endX - startX;
        // Float division: when Kx is 0 this gives infinity or NaN instead of throwing, and b and k
        // are read only in the sloped branch below.
        float b = endY - Ky / Kx * endX;
        float kxy = Math.abs(endY - startY) - Math.abs(endX - startX);
        float k = Ky / Kx;
        // A zero-length segment lands here with div = −1, so it gets no arrow.
        if (Ky == 0) {   // Y值一样，平行于X轴
            float offsetY = startY;
            float offsetX = startX;
            float div = (Math.abs(endX - startX) / 50) - 1;
            if (Kx > 0) {

                for (int i = 0; i < div; i++) {
                    offsetX = offsetX + 50;
                    arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                }
            } else {
                for (int i = 0; i < div; i++) {
                    offsetX = offsetX - 50;
                    arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                }
            }
        } else if (Kx == 0) {  // X轴不变，平行于Y轴
            float offsetY = startY;
            float offsetX = startX;
            float div = (Math.abs(endY - startY) / 50) - 1;
            if (Ky > 0) {
                for (int i = 0; i < div; i++) {
                    offsetY = offsetY + 50;
                    arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                }
            } else {
                for (int i = 0; i < div; i++) {
                    offsetY = offsetY - 50;
                    arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                }
            }

        } else {// 不平行(X轴和Y轴)
            float offsetY = startY;
            float offsetX = startX;
            // |dy| > |dx|, so stepping y and solving x = (y − b) / k keeps the 50-px steps on the
            // longer axis.
            if (kxy > 0) {   // Y方向跨度更大，按Y步进
                float div = (Math.abs(endY - startY) / 50) - 1;
                if (Ky < 0) {//--- 负数
                    for (int i = 0; i < div; i++) {
                        offsetY = offsetY - 50;
                        offsetX = (offsetY - b) / k;
                        arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                    }
                } else if (Ky > 0) { //++ 正数
                    for (int i = 0; i < div; i++) {
                        offsetY = offsetY + 50;
                        offsetX = (offsetY - b) / k;
                        arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                    }
                }
            } else {
                float div = (Math.abs(endX - startX) / 50) - 1;
                if (Kx > 0) {//++ 正数
                    for (int i = 0; i < div; i++) {
                        offsetX = offsetX + 50;
                        offsetY = k * offsetX + b;
                        arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                    }
                } else if (Kx < 0) {//--- 负数
                    for (int i = 0; i < div; i++) {
                        offsetX = offsetX - 50;
                        offsetY = k * offsetX + b;
                        arrow(new PointF(startX, -startY), new PointF(offsetX, -offsetY));
                    }
                }

            }
            // Only sloped segments get this 15-px marker. It sits at the last arrow position, or
            // at the start when no step ran.
            canvas.drawCircle(offsetX, -offsetY, 15, cirPaint);
        }
    }

    /**
     * Adds an open V arrowhead at arr2, pointing away from arr1, to the shared arrpath and draws
     * arrpath at once. The two base corners lie on either side of the direction line through arr2,
     * and the tip is 5 px further along the dominant axis.
     */
    private void arrow(PointF arr1, PointF arr2) {
        float arr1x, arr1y, arr2x, arr2y, arr3x, arr3y;
        float startX = arr1.x;
        float endX = arr2.x;
        float startY = -arr1.y;
        float endY = -arr2.y;
        float Ky = endY - startY;
        float Kx = endX - startX;
        float b = endY - Ky / Kx * endX;
        float kxy = Math.abs(endY - startY) - Math.abs(endX - startX);
        float k = Ky / Kx;
        if (Ky == 0) {   // Y值一样，平行于X轴
            arr1x = endX;
            arr1y = -(endY + 5);
            arr2x = endX;
            arr2y = -(endY - 5);
            if (endX - startX > 0) {
                arr3x = endX + 5;
                arr3y = -endY;
            } else {
                arr3x = endX - 5;
                arr3y = -endY;
            }
        } else if (Kx == 0) {  // X轴不变，平行于Y轴
            arr1x = endX + 5;
            arr1y = -endY;
            arr2x = endX - 5;
            arr2y = -endY;
            if (endY - startY > 0) {
                arr3x = endX;
                arr3y = -(endY + 5);
            } else {
                arr3x = endX;
                arr3y = -(endY - 5);
            }
        } else {
            // The perpendicular through the end point has slope −1/k. Each base corner is where a
            // shifted parallel meets it, found by solving −x/k + b1 = kx + b2 for x.
            float b1 = endY - (-1 / k) * endX;// 过终点的垂线截距
            float b2; // 向两侧平移后的截距
            float b3;
            // Shifting the intercept by d moves the line d/√(1+k²) away, so steep lines use
            // floor(5|k|) to stay near 5 px. Example: k = 3 shifts by 15, about 4.7 px off the
            // line.
            if (Math.abs(k) > 1) {
                b2 = (float) (b + Math.floor(5 * Math.abs(k)));
                b3 = (float) (b - Math.floor(5 * Math.abs(k)));
            } else {
                b2 = b + 5;
                b3 = b - 5;
            }
            arr1x = (b1 - b2) / ((1 / k) + k);
            arr1y = k * arr1x + b2;
            arr2x = (b1 - b3) / ((1 / k) + k);
            arr2y = k * arr2x + b3;
            if (kxy < 0) {//X轴过大
                if (endX - startX > 0) {
                    arr3x = endX + 5;
                    arr3y = k * arr3x + b;
                } else {
                    arr3x = endX - 5;
                    arr3y = k * arr3x + b;
                }
            } else {
                if (endY - startY > 0) {
                    arr3y = endY + 5;
                    arr3x = (arr3y - b) / k;
                } else {
                    arr3y = endY - 5;
                    arr3x = (arr3y - b) / k;
                }
            }
        }
        // Math.abs turns y-up values back into screen y. Values that were already negated back are
        // positive and pass through unchanged, given on-screen points have y ≥ 0.
        arrpath.moveTo(arr1x, Math.abs(arr1y));
        arrpath.lineTo(arr3x, Math.abs(arr3y));
        arrpath.lineTo(arr2x, Math.abs(arr2y));
        canvas.drawPath(arrpath, arrPaint);
    }

}
