package com.landaren.taltavia.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.bean.ShareBean;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.ui.activity.AdviceFeedbackActivity;
import com.landaren.taltavia.ui.activity.BuyHouseDetailActivity;
import com.landaren.taltavia.ui.activity.LandarenPayActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.MapFindHouseAct;
import com.landaren.taltavia.ui.activity.MapSchoolAct;
import com.landaren.taltavia.ui.activity.PageActivity;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.RegisterActivity;
import com.landaren.taltavia.ui.activity.RentRoomListActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.unicorn.UnicornManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RouterUtil {


	/**
	 * A null Intent, from an unmatched link or a side-effect model, means nothing is started.
	 */
	public static void routerJump(BaseActivity activity, String str) {
		Intent intent = routerActivityJump(activity, str);
		if(intent != null){
			intent.putExtra("from", activity.getClass().getSimpleName());
			activity.startActivity(intent);
		}

	}

	public static void routerJump(Context context, String str) {
		Intent intent = routerActivityJump(context, str);
		if(intent != null){
			intent.putExtra("from", context.getClass().getSimpleName());
			// A context that is not an Activity can only start an Activity with
			// FLAG_ACTIVITY_NEW_TASK, so the flag is added in that case.
			context.startActivity(context instanceof android.app.Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}

	}

	/**
	 * 分享路由数据转换
	 */
	public static ShareBean getShareData(String shareUrl) {
		// Returns null unless the string contains the share marker and a query part. A link with
		// no recognised keys yields a bean whose fields are all null.
		ShareBean shareBean=new ShareBean();
		if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("taltavia://share?")) {
			// taltavia://share?content=内容&url=连接&image=图片地址&title=标题
			String[] contentstemp = shareUrl.split("\\?");
			if (contentstemp != null && contentstemp.length >= 2) {
				String[] contents = contentstemp[1].split("&");
				if (contents != null && contents.length >= 1) {
					Map<String, String> map = new HashMap<>();
					for (String temp : contents) {
						if (!TextUtils.isEmpty(temp) && temp.contains("=")) {
							// A value containing a raw "=" keeps only its first segment, so
							// "a=b=c" stores "b". An empty value, as in "title=", is skipped, and
							// a repeated key keeps its last value.
							String[] keyvalue = temp.split("=");
							if (keyvalue != null && keyvalue.length > 1) {
								map.put(keyvalue[0], keyvalue[1]);
							}
						}
					}
					// These values use the single-argument URLDecoder.decode, which applies the
					// platform default charset.
					shareBean.setContent(map.get("content") == null ? null : URLDecoder.decode(map.get("content")));
					shareBean.setImage(map.get("image") == null ? null : URLDecoder.decode(map.get("image")));
					shareBean.setTitle(map.get("title") == null ? null : URLDecoder.decode(map.get("title")));
					shareBean.setUrl(map.get("url") == null ? null : URLDecoder.decode(map.get("url")));
				}else {
					shareBean=null;
				}
			}else {
				shareBean=null;
			}
		}else {
			shareBean=null;
		}

		return shareBean;
	}

	public static Intent routerActivityJump(Context context, String str) {
		Intent intent = null;
		if (!TextUtils.isEmpty(str)
				&& str.contains("taltavia://jump?")) {
			String[] contentstemp = str.split("\\?");
			if (contentstemp != null && contentstemp.length >= 2) {
				String[] contents = contentstemp[1].split("&");
				if (contents == null || contents.length < 1) {
					return null;
				}
				Map<String, String> map = new HashMap<>();
				for (String temp : contents) {
					if (!TextUtils.isEmpty(temp) && temp.contains("=")) {
						String[] keyvalue = temp.split("=");
						if (keyvalue != null && keyvalue.length > 1) {
							map.put(keyvalue[0], keyvalue[1]);
						}
					}
				}

				String modelStr = map.get("model");
				if (TextUtils.isEmpty(modelStr)) {
					return null;
				}
				// The cached city is read for every link, though only models 16 and 17 pass it on.
				String mCityName = SPCacheUtil.getCityName();
				String mCityId = SPCacheUtil.getCityID();

				switch (modelStr) {
					case "1":
						String url = map.get("url");
						if (TextUtils.isEmpty(url)) {
							intent = null;
							break;
						}
						// If decoding throws, the raw url is kept and the Intent is still built.
						try {
							url = URLDecoder.decode(url, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						intent = new Intent(context, AdWebViewActivity.class)
								.putExtra("web_url", url);
						break;
					case "2":
						intent = new Intent(context, LoginActivity.class);

						break;
					case "3":
						intent = new Intent(context, RegisterActivity.class);
						break;
					case "4":
						String id = map.get("id");
						if (TextUtils.isEmpty(id)) {
							intent = null;
							break;
						}
						intent = new Intent(context, RoomInfoActivity.class).
								putExtra("HID", id);
						break;
					case "5":
						String id5 = map.get("id");
						if (TextUtils.isEmpty(id5)) {
							intent = null;
							break;
						}
						intent = new Intent(context, ProjectInfoAcitvity.class).
								putExtra("HID", id5);
						break;
					case "6":
						String id6 = map.get("id");
						if (TextUtils.isEmpty(id6)) {
							intent = null;
							break;
						}
						intent = new Intent(context, BuyHouseDetailActivity.class).
								putExtra("HID", id6);
						break;
					// Type and id are required, while the name is optional and decoded. A type
					// other than 1, 2 or 5 still opens the list but with no id extra.
					case "7":
						String type = map.get("type");
						String id7 = map.get("id");
						String name = map.get("name");
						if(TextUtils.isEmpty(name))
							name="";
						else
							name=URLDecoder.decode(name);

						if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id7)) {
							intent = null;
							break;
						}
						intent = new Intent(context, RentRoomListActivity.class);
						intent.putExtra("mTitle",name);
						switch (type) {
							case "1":
								intent.putExtra("city_id", id7);

								break;

							case "2":
								intent.putExtra("school_id", id7);

								break;

							case "5":
								intent.putExtra("landlord_id", id7);

								break;

						}
						break;
					case "8":
						String urlweb = map.get("url");
						if (TextUtils.isEmpty(urlweb)) {
							intent = null;
							break;
						}

						try {
							urlweb = URLDecoder.decode(urlweb, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						intent = new Intent(context, AdWebViewActivity.class)
								.putExtra("web_url", urlweb);

						break;
					case "9":
						intent = new Intent(context, LandarenPayActivity.class);
						break;
					case "10":
						// Opens the online customer service chat and returns null, so the caller
						// starts nothing.
						UnicornManager.consultService(context, null, "在线客服", null);
						intent = null;
						break;
					case "11":
						// Models 11 and 12 both call startMainActivity with 2, and model 13 calls
						// it with 6; none of them returns an Intent.
						MainActivity.startMainActivity(2);
						intent = null;
						break;
					case "12":
						MainActivity.startMainActivity(2);
						intent = null;
						break;
					case "13":
						MainActivity.startMainActivity(6);
						intent = null;
						break;

					case "14":
						intent = new Intent(context, AdviceFeedbackActivity.class);
						break;
					case "15":
						// The id is passed as ACTIVITY_ID, and the link is rejected when it is
						// missing.
						String ad_id = map.get("id");
						if(TextUtils.isEmpty(ad_id)){
							intent = null;
							break;
						}
						intent = new Intent(context, PageActivity.class);
						intent.putExtra("ACTIVITY_ID", ad_id);
						break;
					case "16":
						// Models 16 and 17 pass the cached city name and id, which may be whatever
						// SPCacheUtil currently holds.
						intent = new Intent(context, MapFindHouseAct.class);
						intent.putExtra("city_name", mCityName);
						intent.putExtra("city_id", mCityId);
						break;
					case "17":
						intent = new Intent(context, MapSchoolAct.class);
						intent.putExtra("city_id", mCityId);
						intent.putExtra("city_name", mCityName);
						break;
				}
			}

		}

		return intent;
	}

}
