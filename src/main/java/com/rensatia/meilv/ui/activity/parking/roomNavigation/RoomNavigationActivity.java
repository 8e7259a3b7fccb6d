/*
 * Draws an indoor route through a car park onto its map image and shows it in a zoomable,
 * rotatable view. findtargetSuccess stores the destination spot in point2, and onParkpiontSuccess
 * fills the entrance spinner, selects the first entrance and starts drawpic. drawpic loads that
 * entrance's map with Glide, keeps it in mbitmap and asks the presenter for the line from point1
 * to point2. findlineSuccess then parses the route, paints it onto a copy of the map with drawit
 * and turns and zooms the PhotoView toward it. Picking another entrance only updates point1, image
 * and trun, and tv_sure redraws.
 */
package com.rensatia.meilv.ui.activity.parking.roomNavigation;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LinesBean;
import com.rensatia.meilv.net.bean.ParkEntranceBean;
import com.rensatia.meilv.net.bean.ParkFindtargetBean;
import com.rensatia.meilv.present.RoomNavigationPrestent;
import com.rensatia.meilv.ui.adapter.parking.RoomNaviPointsAdapter;
import com.rensatia.meilv.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 室内导航
 */
public class RoomNavigationActivity extends BaseActivity<RoomNavigationPrestent> {
    @BindView(R.id.title_layout_tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_tv_action)
    TextView tvaction;

    @BindView(R.id.iv_bitmap)
    PhotoView imageview;

    @BindView(R.id.sp_choose_point)
    Spinner spPoint;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.xrcl_texts)
    XRecyclerContentLayout xrcltexts;

    /**
     * Entrances in the order shown in the spinner; a spinner position indexes both this list and
     * models.
     */
    List<ParkEntranceBean> entrancebeans = new ArrayList<>();
    /**
     * Route points parsed from the line strings; drawit and the node adapter read them.
     */
    List<PointF> pointList = new ArrayList<>();
    /**
     * Raw "x,y" coordinate strings of the route; index 0 is never turned into a point.
     */
    List<String> lines = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Entrance names used as spinner and bottom-dialog items, in the same order as entrancebeans.
     */
    List<String> models = new ArrayList<>();
    /**
     * Blue fill paint set in drawit and reused by list for its end dot, so drawit must run first.
     */
    Paint cirPaint;
    /**
     * Arrow path built up by arrow across every segment of one drawit call; drawit gives it a
     * fresh Path.
     */
    Path arrpath;
    Bitmap mbitmap;
    WindowManager wm1;
    private RoomNaviPointsAdapter roomNaviPointsAdapter;
    private PhotoViewAttacher mAttacher;

    /**
     * Set in initEvent but not read anywhere in this class.
     */
    private Matrix matrix = null;
    String carParkId;
    String mParkOrderId;
    Canvas canvas;
    String point1, point2;

    //判断边界，图片旋转方向
    int borderline;
    /**
     * Rotation in degrees (0, 270, 180 or 90) from gettrun; the view is rotated by it and icons
     * and labels by its negative, so they stay upright.
     */
    int trun;
    String image;
    float x;
    float y;
    float w;
    float h;

    /**
     * Never assigned in this class.
     */
    private float centerx;
    private float centery;

    /**
     * Bounds of the route points in bitmap pixels, seeded from the first parsed point in
     * findlineSuccess.
     */
    private float minX = 0;
    private float maxX = 0;
    private float minY = 0;
    private float maxY = 0;

    /**
     * Zoom for the PhotoView, worked out in findlineSuccess after drawit has set w and h.
     */
    private float scale = 0;
    Paint arrPaint;
    Animation animation;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the car park id and the parking order id passed by toVisitorFindPlacesActivity.
        Intent intent = getIntent();
        if (intent != null) {
            carParkId = intent.getStringExtra("carParkId");
            mParkOrderId = intent.getStringExtra("mParkOrderId");
        }
        // initView asks the presenter for the destination spot of mParkOrderId, which ends up in
        // findtargetSuccess.
        initView();
        initEvent();
        // Window manager used later for screen width in drawit and findlineSuccess.
        wm1 = this.getWindowManager();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initEvent() {
        matrix = new Matrix();
        // The node list is static, so pull-to-refresh is turned off and its background made
        // see-through.
        xrcltexts.getRecyclerView().setRefreshEnabled(false);
        xrcltexts.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // A new selection only stores the entrance, its image and its turn; nothing is redrawn
        // until tv_sure calls drawpic.
        spPoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                point1 = models.get(position);
                image = entrancebeans.get(position).getImage();
                borderline = entrancebeans.get(position).getBorderline();
                //获取图片偏移度
                gettrun(borderline);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads the current entrance image, then asks for the route only once the bitmap is in hand,
     * because findlineSuccess reads mbitmap.
     */
    private void drawpic() {
        //          获取图片,绘制图片
        getBitmap(this, image, new GlideLoadBitmapCallback() {
            @Override
            public void getBitmapCallback(Bitmap bitmap) {
                // Must be set before findline returns, since findlineSuccess uses mbitmap for
                // bounds, drawing and scale.
                mbitmap = bitmap;
                getP().findline(carParkId, point1, point2);
                Log.e("img1", bitmap.getWidth() + "----" + bitmap.getHeight() + "\n" + point1 + "\n" + point2);
            }
        });
    }

    /**
     * Takes the entrance list, fills the spinner with its names and draws the route from the first
     * entrance; an empty list makes models.get(0) throw.
     */
    public void onParkpiontSuccess(List<ParkEntranceBean> beans) {
        models.clear();
        entrancebeans.clear();
        // The old list is cleared and then replaced by the passed list itself, so later changes to
        // beans show up here.
        entrancebeans = beans;
        for (int i = 0; i < beans.size(); i++) {
            models.add(beans.get(i).getPointName());
        }
        point1 = models.get(0);
        // Spinner items are the point names, so a position maps straight to entrancebeans and
        // models.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, models);
        spPoint.setAdapter(arrayAdapter);
        spPoint.setSelection(0);

        //        获取Image
        image = entrancebeans.get(0).getImage();
        // Turn the first entrance's borderline into trun before drawpic, so drawing uses its
        // rotation.
        borderline = entrancebeans.get(0).getBorderline();
        //获取图片偏移度
        gettrun(borderline);
        drawpic();
    }

    /**
     * Stores the destination spot name as point2 and takes the car park id from the result, both
     * used by the next findline request.
     */
    public void findtargetSuccess(ParkFindtargetBean bean) {
        //获取目标停车位
        point2 = bean.getPointName();
        carParkId = bean.getCarParkId() + "";
    }

    /**
     * Parses the route, draws it on the map and positions the view; needs mbitmap from drawpic and
     * at least two entries in the line list.
     */
    public void findlineSuccess(LinesBean lists) {
        pointList.clear();
        names.clear();
        lines.clear();
        // lines and names become the lists inside the result, not copies, so the appended label
        // lands in the result's list too.
        lines = lists.getLine();
        names = lists.getNames();
        // Adds a closing label for the arrival spot; drawText reads names.get(i + 1), so names
        // runs one ahead of the point index.
        names.add("到达指定停车位");
        //获取到终点坐标之后计算缩放倍率和旋转角度
        String[] firsts = lines.get(1).split(",");
        // Bounds start at the first parsed point, lines.get(1), so a point at index 0 of lines
        // never counts.
        minX = Float.parseFloat(firsts[0]);
        maxX = Float.parseFloat(firsts[0]);
        minY = Float.parseFloat(firsts[1]);
        maxY = Float.parseFloat(firsts[1]);
        // Loop starts at 1, which skips the first string; for lines ["a","10,20","30,5"] the
        // points are (10,20) and (30,5), with minX 10, maxX 30, minY 5, maxY 20.
        for (int i = 1; i < lines.size(); i++) {
            String[] strPointArray = lines.get(i).split(",");
            PointF point = new PointF();    //生成新的点
            point.set(Float.parseFloat(strPointArray[0]), Float.parseFloat(strPointArray[1]));
            //获取最大值和最小值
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
            //将点数据添加到列表中
            pointList.add(point);
        }
        //处理偏装问题
        focalX = minX < mbitmap.getWidth() - maxX ? minX : maxX;
        // Picks the route edge nearer the bitmap border; with width 1000, minX 200 and maxX 600
        // the left gap 200 is below the right gap 400, so focalX is 200.
        focalY = minY < mbitmap.getHeight() - maxY ? minY : maxY;

        //获取绘制图片
        imageview.setImageBitmap(drawit(mbitmap, pointList));

        // Maps the focal point from bitmap pixels to screen pixels; focalX 200 on a 1000-wide
        // bitmap with a 1080-wide screen gives x 216.
        x = focalX / mbitmap.getWidth() * wm1.getDefaultDisplay().getWidth();
        y = focalY / mbitmap.getHeight() * wm1.getDefaultDisplay().getWidth();
        Log.e("POINT", trun + " scale" + scale + "XXX" + x + "....YYYY" + y);
        //显示路线节点列表
        roomNaviPointsAdapter = new RoomNaviPointsAdapter(this, lines, names, pointList);
        xrcltexts.getRecyclerView().setAdapter(roomNaviPointsAdapter);
        //处理偏装问题计算缩放倍率
        scale = (mbitmap.getWidth() / ((maxX + w) - (minX - w))) > (mbitmap.getHeight() / ((maxY + h) - (minY - h))) ? (mbitmap.getHeight() / ((maxY + h) - (minY - h))) : (mbitmap.getWidth() / ((maxX + w) - (minX - w)));
        imageview.setRotation(trun);
        // Zoom is capped at 3 and centred on the focal point after the view is turned by trun.
        imageview.setScale(scale > 3 ? 3 : scale, x, y, true);
    }

    public void setUserNotFind() {
        toastShow("未找到线路");
    }

    private void initView() {
        tvTitle.setText("室内导航");
        getP().findtarget(mParkOrderId);
        xrcltexts.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_roomnavig;
    }

    @Override
    public RoomNavigationPrestent newP() {
        return new RoomNavigationPrestent();
    }


    /**
     * Starts this screen with the two extras that initData reads back.
     */
    public static void toVisitorFindPlacesActivity(FragmentActivity activity, String carParkId, String mParkOrderId) {
        activity.startActivity(new Intent(activity, RoomNavigationActivity.class).putExtra("carParkId", carParkId).putExtra("mParkOrderId", mParkOrderId));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap drawit(Bitmap source, List<PointF> point) {
        //创建与source同样大小的位图
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // canvas is a field because list, arrow and drawText draw onto it later in this call.
        canvas = new Canvas(bitmap);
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

        // Copies the map onto the new bitmap first, so the route is painted over it.
        canvas.drawBitmap(source, new Matrix(), paint);
        Log.e("canvas", canvas.getWidth() + "----" + canvas.getHeight());
        int screenWidth = wm1.getDefaultDisplay().getWidth();
        wm1.getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams para;
//        渲染imageview
        para = imageview.getLayoutParams();
        // Makes the view square, as tall as the screen is wide, which findlineSuccess also uses
        // for its y mapping.
        para.height = screenWidth;
        imageview.setLayoutParams(para);
        // Padding of one twentieth of the image size, used by the scale step; int division comes
        // first, so a width of 1010 gives 50.
        w = (float) (canvas.getWidth() / 20);
        h = (float) (canvas.getHeight() / 20);

        Path path = new Path();
        arrpath = new Path();
        Path epath = new Path();

        cirPaint = new Paint();
        cirPaint.setColor(getResources().getColor(R.color.navigation_blue));
        cirPaint.setStyle(Paint.Style.FILL);
        Paint cirPaint1 = new Paint();
        cirPaint1.setColor(getResources().getColor(R.color.white));
        cirPaint1.setStyle(Paint.Style.FILL);
        Paint textPaint = new Paint();//绘制文本的画笔
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(30);
        Typeface tf = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        textPaint.setTypeface(tf);

        // The first point gets the start icon and the last the end icon, both turned by -trun;
        // points between get blue dots of radius 15.
        path.moveTo(point.get(0).x, point.get(0).y);
        epath.moveTo(point.get(0).x, point.get(0).y);
        canvas.drawBitmap(rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.room_start), -trun), point.get(0).x, point.get(0).y, paint);
        for (int i = 1; i < point.size(); i++) {
            path.lineTo(point.get(i).x, point.get(i).y);
            epath.lineTo(point.get(i).x, point.get(i).y);
            if (i == point.size() - 1) {
                canvas.drawBitmap(rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.room_end), -trun), point.get(i).x, point.get(i).y, paint);
            } else {
                canvas.drawCircle(point.get(i).x, point.get(i).y, 15, cirPaint);
            }
        }
        // Builds arrows for each segment before the route line is stroked, so all arrows land in
        // arrpath.
        for (int j = 1; j < point.size(); j++) {
            list(point.get(j - 1), point.get(j));
        }
        // The blue route line is drawn, then the white arrows on top of it.
        canvas.drawPath(path, paint);
        canvas.drawPath(arrpath, arrPaint);

        // Inner nodes get a small white dot and a label; the label for point i is names.get(i +
        // 1).
        for (int i = 1; i < point.size(); i++) {
            if (i != point.size() - 1) {
                //绘制节点和节点文字
                canvas.drawCircle(point.get(i).x, point.get(i).y, 5, cirPaint1);
                drawText(canvas, names.get(i + 1), point.get(i).x, point.get(i).y, textPaint, -trun);
            }
        }
        return bitmap;
    }

    //onCreate()方法中绑定控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers after the content view is set up by
        // super.onCreate.
        ButterKnife.bind(this);
    }


    private float focalX;
    private float focalY;

    /**
     * Only tv_sure acts, redrawing with the current entrance; taps on the map view fall to the
     * default branch and do nothing.
     */
    @OnClick({R.id.tv_sure, R.id.iv_bitmap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                drawpic();
                break;
            default:
                break;
        }
    }


    public interface GlideLoadBitmapCallback {
        void getBitmapCallback(Bitmap bitmap);

    }

    /**
     * Glide loads the image centre-cropped and hands it to the callback; only onResourceReady is
     * overridden, so the callback runs only on success.
     */
    public void getBitmap(Context context, String uri, final RoomNavigationActivity.GlideLoadBitmapCallback callback) {
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        // Bitmap 就是我们要的 bitmap 对象，就可以用来去做一些其他操作
                        callback.getBitmapCallback(resource);
                    }
                });
    }

    /**
     * Returns a new bitmap turned by the given degrees with filtering; a null bitmap is returned
     * as null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degress) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degress);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap;
        }
        return bitmap;
    }

    /**
     * Bottom-sheet alternative to the spinner; a choice stores the entrance and turn the same way,
     * without redrawing.
     */
    public void showBottomList() {
        BottomListDialog.Builder dialog = new BottomListDialog.Builder(this);
        dialog.create(models).show();
        dialog.setOnItemClickListener(new BottomListDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(String account, int po) {
                point1 = models.get(po);
                image = entrancebeans.get(po).getImage();
                borderline = entrancebeans.get(po).getBorderline();
                //获取图片偏移度
                gettrun(borderline);
                Log.e("trun", trun + "--");
            }
        });
    }


    /**
     * Maps borderline 1 to 4 to turns of 0, 270, 180 and 90 degrees and loads a matching animation
     * for 2 to 4; any other value keeps the previous trun and animation.
     */
    private void gettrun(int borderline) {
        //获取偏移度trun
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

    /**
     * Turns the canvas around the text anchor, draws, then turns it back, so only this text is
     * rotated; an offset of 0 skips both turns.
     */
    void drawText(Canvas canvas, String text, float cx, float cy, Paint paint, float verticalOffset) {
        if (verticalOffset != 0) {
            canvas.rotate(verticalOffset, cx, cy);
        }
        canvas.drawText(text, cx, cy, paint);
        if (verticalOffset != 0) {
            canvas.rotate(-verticalOffset, cx, cy);
        }
    }

    /**
     * Places arrows every 50 pixels along one segment; y values are negated here and arrow
     * restores them with Math.abs when drawing.
     */
    private void list(PointF point1, PointF point2) {
        float x1 = (float) (point1.x);
        float x2 = (float) (point2.x);
        float y1 = (float) ((-point1.y));
        float y2 = (float) ((-point2.y));
        float Ky = (y2 - y1);
        float Kx = (x2 - x1);
        // b and k describe the segment as y = kx + b in the negated coordinates.
        float b = y2 - Ky / Kx * x2;
        // c above 0 means the segment covers more distance in y than in x, so steps go along y.
        float c = Math.abs(y2 - y1) - Math.abs(x2 - x1);
        float k = Ky / Kx;
        float len = 0;
        float per = 50;
        float x = x1;
        float y = y1;
        // Horizontal segment: from (0,100) to (300,100) len is 300/50 - 1 = 5, so arrows sit at x
        // 50, 100, 150, 200 and 250.
        if (Ky == 0) {
            len = Math.abs(x2 - x1) / per - 1;
            if (Kx > 0) {
                for (float i = 0; i < len; i = i + 1) {
                    x = x + per;
                    arrow(new PointF(x1, y1), new PointF(x, y));
                }
            } else {
                for (float i = 0; i < len; i = i + 1) {
                    x = x - per;
                    arrow(new PointF(x1, y1), new PointF(x, y));
                }
            }
        } else if (Kx == 0) {
            len = (Math.abs(y2 - y1) / per) - 1;
            if (Ky > 0) {
                for (float i = 0; i < len; i = i + 1) {
                    y = y + per;
                    arrow(new PointF(x1, y1), new PointF(x, y));
                }
            } else {
                for (float i = 0; i < len; i = i + 1) {
                    y = y - per;
                    arrow(new PointF(x1, y1), new PointF(x, y));
                }
            }
        } else {//如果是普通情况
            //c>0,y轴方向距离大   c<=0，x轴方向距离大
            if (c > 0) {
                //求直线长度（按照每隔50画一个箭头）
                len = Math.abs(y2 - y1) / per - 1;
                // Steps y by 50 and solves x from the line, so arrows stay on the segment whatever
                // its slope.
                if (Ky < 0) {//Y轴步长
                    for (float i = 0; i < len; i = i + 1) {
                        y = y - per;
                        x = (y - b) / k;
                        arrow(new PointF(x1, y1), new PointF(x, y));
                    }
                } else if (Ky > 0) {
                    for (float i = 0; i < len; i = i + 1) {
                        y = y + per;
                        x = (y - b) / k;
                        arrow(new PointF(x1, y1), new PointF(x, y));
                    }
                }
            } else {
                //直线长度
                len = Math.abs(x2 - x1) / per - 1;
                // Steps x by 50 and solves y from the line.
                if (Kx > 0) {//X轴&Y轴步长
                    for (float i = 0; i < len; i = i + 1) {
                        x = x + per;
                        y = (k * x + b);
                        arrow(new PointF(x1, y1), new PointF(x, y));
                    }
                } else if (Kx < 0) {
                    for (float i = 0; i < len; i = i + 1) {
                        x = x - per;
                        y = (k * x + b);
                        arrow(new PointF(x1, y1), new PointF(x, y));
                    }
                }
            }
            // Only sloped segments reach this; it puts a blue dot at the last arrow position, with
            // y made positive again.
            canvas.drawCircle(x, Math.abs(y), 15, cirPaint);
        }
    }

    /**
     * Adds a chevron to arrpath: two side points 5 units off the line and a tip 5 units past
     * point2 in the direction of travel, joined side, tip, side.
     */
    private void arrow(PointF point1, PointF point2) {
        float x1 = (float) (point1.x);
        float x2 = (float) (point2.x);
        float y1 = (float) (point1.y);
        float y2 = (float) (point2.y);
        float Ky = (y2 - y1);
        float Kx = (x2 - x1);
        float b = y2 - Ky / Kx * x2;
        float c = Math.abs(y2 - y1) - Math.abs(x2 - x1);
        float k = Ky / Kx;

        float reduce = 5f;//边长
        float arr1x = x2, arr1y = y2;
        float arr2x = x2, arr2y = y2;
        float arr3x = x2, arr3y = y2;
        // Horizontal: side points straight above and below point2, tip ahead along x.
        if (Ky == 0) {//如果是"_型"
            arr1x = x2;
            arr1y = y2 + reduce;
            arr2x = x2;
            arr2y = y2 - reduce;
            if (x2 - x1 > 0) {
                arr3x = x2 + reduce;
                arr3y = y2;
            } else {
                arr3x = x2 - reduce;
                arr3y = y2;
            }
        } else if (Kx == 0) {//如果是"|型"
            arr1x = x2 + reduce;
            arr1y = y2;
            arr2x = x2 - reduce;
            arr2y = y2;
            if (y2 - y1 > 0) {
                arr3x = x2 - 0;
                arr3y = y2 + reduce;
            } else {
                arr3x = x2 - 0;
                arr3y = y2 - reduce;
            }
        } else {
            // General case: side points are where two lines parallel to the segment cross the
            // perpendicular through point2; solving kx + B1 = -x/k + B2 gives x = (B2 - B1)/(k +
            // 1/k).
            float k1 = -1 / k;//垂直线斜率
            //求垂直线方程
            float B2 = y2 - k1 * x2;//垂直线方程
            //两条平行线的截距
            float B1;
            float B3;
            // For steep lines the intercept shift grows with slope to keep the side points close
            // to 5 units apart; k = 2 shifts by floor(10) = 10.
            if (Math.abs(k) > 1) {
                B1 = (float) (b + Math.floor(reduce * Math.abs(k)));
                B3 = (float) (b - Math.floor(reduce * Math.abs(k)));
            } else {
                B1 = b + reduce;
                B3 = b - reduce;
            }
            //平行线与垂直线的交点
            arr1x = (B2 - B1) / (1 / k + k);
            arr1y = k * arr1x + B1;
            arr2x = (B2 - B3) / (1 / k + k);
            arr2y = k * arr2x + B3;
            // The tip moves 5 along x when the step was mostly in x and 5 along y otherwise, then
            // lands back on the line.
            if (c < 0) {//判断x轴偏移是右移和左移
                if (x2 - x1 > 0) {//X轴步长
                    arr3x = x2 + reduce;
                    arr3y = k * arr3x + b;
                } else {
                    arr3x = x2 - reduce;
                    arr3y = k * arr3x + b;
                }
            } else { //按y方向偏移
                if (y2 - y1 > 0) {
                    arr3y = y2 + reduce;
                    arr3x = (arr3y - b) / (k);
                } else {
                    arr3y = y2 - reduce;
                    arr3x = (arr3y - b) / (k);
                }
            }
        }
        // Math.abs undoes the negated y from list so the chevron is drawn in bitmap coordinates.
        arrpath.moveTo(arr1x, Math.abs(arr1y));
        arrpath.lineTo(arr3x, Math.abs(arr3y));
        arrpath.lineTo(arr2x, Math.abs(arr2y));
        // Each call draws everything arrpath holds so far, including chevrons from earlier
        // segments.
        canvas.drawPath(arrpath, arrPaint);
    }
}
