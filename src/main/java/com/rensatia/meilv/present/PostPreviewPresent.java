/*
 * Presenter for the post preview screen: it fills in an address from the current location and
 * publishes a post with content, a title, an image and an optional video. A local image path is
 * uploaded first, along with the video if one is given, and circleInfo then runs again with the
 * returned URLs. An image that already contains "http" is submitted directly along with the last
 * known coordinates. latitude and longitude are shared between reqAddress and the submit, and stay
 * null until a location arrives.
 */
package com.rensatia.meilv.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.rensatia.meilv.base.BasePresent;
import com.rensatia.meilv.map.LocationServer;
import com.rensatia.meilv.net.bean.CircleInfoBean;
import com.rensatia.meilv.net.model.CircleModel;
import com.rensatia.meilv.net.model.UpLoadModel;
import com.rensatia.meilv.net.model.impl.CircleModelImpl;
import com.rensatia.meilv.net.model.impl.UpLoadModelImpl;
import com.rensatia.meilv.ui.activity.circle.PostPreviewActivity;

import io.reactivex.functions.Consumer;

public class PostPreviewPresent extends BasePresent<PostPreviewActivity> {
	
	private CircleModel circleModel;
	private UpLoadModel upLoadModel;
	private Double latitude;
	private Double longitude;
	
	public PostPreviewPresent() {
		circleModel= CircleModelImpl.getInstance();
		upLoadModel = UpLoadModelImpl.getInstance();
	}


	/**
	 * The address is the province, city and street joined with no separators. The coordinates are
	 * stored even if the view is detached.
	 */
	public void reqAddress(){
		LocationServer.getLocationInfo().subscribe(new Consumer<AMapLocation>() {
			@Override
			public void accept(AMapLocation aMapLocation) throws Exception {
				if (getV()!=null) {
					getV().setAddaress(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getStreet());
				}
				latitude = aMapLocation.getLatitude();
				longitude = aMapLocation.getLongitude();
			}
		});
	}



	/**
	 * A null image shows a toast and stops; a null or empty video is allowed.
	 */
	public void circleInfo(final String address, final String content, final String image, final String title, final String video){
		if (image == null){
			getV().toastShow("\u8bf7\u63d2\u5165\u56fe\u7247\u6216\u89c6\u9891");
		}else{
			getV().showLoadingDialog();
				// Any image string that contains "http" anywhere is treated as already uploaded.
				if (!image.contains("http")) {
					//没有网络图片走这里
					UpLoadFile(address, content, image, title, video);
				}else{
					//有网络图片  直接请求接口
					addSubscription(circleModel.circleInfo(address, content, image, title, video,latitude,longitude), new ApiSubscriber<CircleInfoBean>() {
						@Override
						protected void onFail(NetError error) {
							getV().disarmLoadingDialog(error.getMessage(), false);
						}

						@Override
						public void onNext(CircleInfoBean circleInfoBean) {
							getV().disarmLoadingDialog();
							if (getV()!=null) {
								getV().previewSuccess();
							}
						}
					});
					
				}

		}
		
	}

	private void UpLoadFile(final String address, final String content, final String image, final String title, String video) {
		// These two-slot arrays let the two upload callbacks share state: index 0 is the image,
		// index 1 is the video. The upload that finishes second sees both flags set and submits.
		final boolean[] isSuccess = new boolean[2];
		final String[] urls = new String[2];

		upLoadModel.upLoadImage(image, new UpLoadModel.UploadDateListener() {
			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(String url) {
				isSuccess[0] = true;
				urls[0] = url;

				if (isSuccess[0] && isSuccess[1]) {

					//图片和视频都上传成功后再提交
					if (getV()!=null) {
						// Re-enters circleInfo with the uploaded URLs; it takes the direct-submit
						// branch only if the returned URL contains "http".
						circleInfo(address,content,urls[0],title,urls[1]);
					}
				}
			}

			@Override
			public void onError() {
				getV().disarmLoadingDialog();
			}
		});

		// With no video, the video slot is marked done, so the image callback alone triggers the
		// submit, with urls[1] left null.
		if(!TextUtils.isEmpty(video)) {
			upLoadModel.upLoadVedio(video, new UpLoadModel.UploadDateListener() {
				@Override
				public void onProgress(int progress) {
					// Upload progress is reported only for the video, not for the image.
					getV().setLoadingProgress(progress);
				}

				@Override
				public void onSuccess(String url) {
					isSuccess[1] = true;
					urls[1] = url;

					if (isSuccess[0] && isSuccess[1]) {

						//图片和视频都上传成功后再提交
						if (getV() != null) {
							circleInfo(address, content, urls[0], title, urls[1]);
						}
					}
				}

				@Override
				public void onError() {
					getV().disarmLoadingDialog();
				}
			});
		}else {
			isSuccess[1] =true;
		}

	}


}
