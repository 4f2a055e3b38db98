/*
 * Drives a chained sign-in: it validates the phone and password fields, logs out any current
 * session, logs in, then fetches equipment models, equipment and customer sales links before
 * opening Main. Each network call goes through XwhAPI with ky_handler and a request code, and
 * every reply arrives in doMsg, whose switch on msg.what starts the next request. The codes
 * therefore run in the order 11, 1, 3, 4, 5. The fields mobile and password carry the typed values
 * across these asynchronous steps, and dialog spans them until a reply dismisses it. The area list
 * is fetched separately at start under code 2.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_CustomerLinkSale;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_User;
import com.jalvezo.slcustomer.databinding.ALoginBinding;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 登录界面
 */
public class LoginActivity extends KY_Activity {

	private ALoginBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.a_login);

		// Account types 3 and 4 hide the registration link; INVISIBLE keeps its space in the
		// layout.
		if (KY_Comm.sl_type == 3 || KY_Comm.sl_type == 4) {
			binding.tvReg.setVisibility(View.INVISIBLE);
		}

		// A long press on the login button is handled by onLongClick below.
		binding.btnGo.setOnLongClickListener(this);
		// Prefills the fields with the saved user's credentials when one is loaded.
		if (KY_Comm.user != null) {
			binding.username.setText(KY_Comm.user.getUserName());
			binding.password.setText(KY_Comm.user.getPassword());
		}
		binding.tvReg.setText(Html.fromHtml("<u>用户注册</u>"));
		binding.tvFind.setText(Html.fromHtml("<u>忘记密码</u>"));

		// 获取行政区域列表
		getAreas();
	}

	/**
	 * Validates the inputs and, if they pass, starts the chain with a logout request; the login
	 * itself is sent when the logout reply arrives as code 11.
	 */
	private void attemptLogin() {
		binding.tvErr1.setText("");
		binding.tvErr2.setText("");

		mobile = binding.username.getText().toString();
		password = binding.password.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// Password is checked before the phone field, so when both fail the username check
		// overwrites focusView. For example, with both fields empty, both errors are shown and
		// focus goes to the username.
		if (TextUtils.isEmpty(password)) {
			binding.tvErr2.setText("必填字段");
			focusView = binding.password;
			cancel = true;
		} else if (!isPasswordValid(password)) {
			binding.tvErr2.setText("密码长度最少6位");
			focusView = binding.password;
			cancel = true;
		}

		if (TextUtils.isEmpty(mobile)) {
			binding.tvErr1.setText("必填字段");
			focusView = binding.username;
			cancel = true;
		}

		// focusView is set whenever cancel is true, because every branch that sets cancel also
		// sets it.
		if (cancel) {
			focusView.requestFocus();
		} else {
			// 隐藏键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(binding.username.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(binding.password.getWindowToken(), 0);
			}

			dialog = new D2018_Loding(this, "用户登录", "登录中...");
			dialog.show();
			// The form and button stay disabled while requests run; doMsg re-enables the button on
			// any unsuccessful reply.
			binding.loginForm.setEnabled(false);
			binding.btnGo.setEnabled(false);
			XwhAPI.post("http://api.server.example:40000/Account/UserLogout", null, ky_handler, 11);
		}

	}

	D2018_Loding dialog;
	String mobile;
	String password;

	/**
	 * Posts the phone, password and account type under code 1 after clearing the shared appCookie.
	 */
	private void Login(String name, String pass, int sl_type) {

		HashMap<String, Object> p = new HashMap<String, Object>();
		p.put("mobilePhone", name);
		p.put("passWord", pass);
		p.put("accountType", sl_type);

		Message m = ky_handler.obtainMessage();
		m.what = 1;
		SystemClock.sleep(500);
		XwhAPI.appCookie = "";
		XwhAPI.post("http://api.server.example:40000/Account/UserLogin", p, ky_handler, 1);
	}

	/**
	 * Requires at least six characters: "12345" fails, "123456" passes.
	 */
	private boolean isPasswordValid(String password) {
		return password.length() >= 6;
	}

	@Override
	public void doMsg(Message msg) {
		super.doMsg(msg);

		// Every message is expected to carry a KY_Result in obj; a failed result of any code
		// re-enables the login button.
		KY_Result result = (KY_Result) msg.obj;
		if (!result.isSuccess()) {
			binding.btnGo.setEnabled(true);
		}
		switch (msg.what) {
		// The login is sent whatever the outcome of the logout reply.
		case 11:
			// 注销当前用户，同时登录指定用户
			Login(mobile, password, KY_Comm.sl_type);
			break;
		case 1:// 登录
			dialog.dismiss();
			if (result.isSuccess()) {
				try {
					// The typed password is set on the parsed user before it is saved. The model
					// download starts only when parsing yields a user; a JSONException stops the
					// chain with the dialog already dismissed.
					KY_Comm.user = KY_User.parse(result.getJsonObject().getString("result"));
					if (KY_Comm.user != null) {
						KY_Comm.user.setPassword(password);
						ky_comm.saveUser(this);
						getModels();
					}

				} catch (JSONException e) {

					e.printStackTrace();
				}
			} else {
				// A server error message is shown under the password field. Otherwise the status
				// code is shown in a popup, with a network-error note added when the code is 0.
				String err0 = "错误:" + String.valueOf(result.getStatusCode()) + "\n";

				if (result.getError() != null && !TextUtils.isEmpty(result.getError().getMessage())) {
					String err = "错误:" + result.getError().getMessage();
					if (!TextUtils.isEmpty(err)) {
						binding.tvErr2.setText(err);
					}
				} else {
					if (result.getStatusCode() == 0) {
						err0 += "网络异常!";
					}
					KY_Comm.xwhMsg(3, binding.btnGo, err0);
				}

			}
			break;
		case 2: // AreaList
			if (result.isSuccess()) {
				try {
					// The area list is cached in KY_Comm and saved; a failed reply or parse leaves
					// the cache unchanged.
					KY_Comm.areaDivisions = KY_AreaDivision.parseList(result.getJsonObject().getString("result"));
					ky_comm.saveAreaDivision(this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case 3: // EquipmentModel
			if (dialog != null) {
				dialog.dismiss();
			}
			if (result.isSuccess()) {
				try {
					// The equipment request (code 4) is sent only on success. A failure ends the
					// chain without opening Main.
					KY_Comm.equipmentModels = KY_EquipmentModel.parseList(result.getJsonObject().getString("result"));
					ky_comm.saveEquipmentModel(this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				XwhAPI.get("http://api.server.example:40000/api/Equipment/Equipment.api", null, ky_handler, 4);
			}
			break;
		case 4: // Equipment
			if (dialog != null) {
				dialog.dismiss();
			}
			if (result.isSuccess()) {
				try {
					// The same pattern applies here: the sales-link request (code 5) follows only
					// a successful reply.
					KY_Comm.equipments = KY_Equipment.parseList(result.getJsonObject().getString("result"));
					ky_comm.saveEquipment(this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 取客户负责人
				XwhAPI.get("http://api.server.example:40000/api/Sales/CustomerLinkSales.api", null, ky_handler, 5);
			}
			break;
		case 5: // CustomerLinkSales
			if (result.isSuccess()) {

				try {
					KY_Comm.customerlinksale = KY_CustomerLinkSale.parse(result.getJsonObject().getString("result"));
					ky_comm.saveCustomerlinksale(this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Code 5 opens Main whether or not the sales links loaded. The clear-task flags make
			// Main the only activity in its task, and finish closes this screen.
			Intent intent = new Intent(this, Main.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == binding.btnGo) {
			attemptLogin();
		}
		if (v == binding.tvReg) {
			Intent intent = new Intent(this, UserRegActivity.class);
			startActivityForResult(intent, 102);
		}
		if (v == binding.tvFind) {
			Intent intent = new Intent(this, UserFindPasswordActivity.class);
			startActivityForResult(intent, 101);
		}
		if (v == binding.imgClear) {
			binding.username.setText("");
			binding.password.setText("");
		}
		if (v == binding.imgShowpass) {
			// isShow toggles between plain and masked password text and swaps the matching icon.
			if (!isShow) {
				// 密码显示
				binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				binding.imgShowpass.setImageResource(R.drawable.look_03);
				isShow = true;
			} else {
				// 密码隐藏
				binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
				binding.imgShowpass.setImageResource(R.drawable.nolook_03);
				isShow = false;
			}
		}
	}

	private boolean isShow = false;

	@Override
	public boolean onLongClick(View v) {
		if (v == binding.btnGo) {
			// Fills the fields only when KY_Comm.isXWH is set, choosing an account by sl_type.
			// Returning true consumes the long press.
			if (KY_Comm.isXWH) {
				if (KY_Comm.sl_type == 0) {
					binding.username.setText("13800000001");
					binding.password.setText("PASSWORD");
				}
				if (KY_Comm.sl_type == 1) {
					binding.username.setText("13800000005");
					binding.password.setText("PASSWORD");
				}
				if (KY_Comm.sl_type == 2) {
					binding.username.setText("13800000004");
					binding.password.setText("PASSWORD");
				}
				if (KY_Comm.sl_type == 3) {
					binding.username.setText("13800000002");
					binding.password.setText("PASSWORD");
				}
				if (KY_Comm.sl_type == 4) {
					binding.username.setText("13800000003");
					binding.password.setText("PASSWORD");
				}
			}
			return true;
		}
		
		return super.onLongClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both the password-recovery (101) and registration (102) screens return credentials in
		// the "user" and "pass" extras, which are filled in and submitted at once.
		if (requestCode == 101 || requestCode == 102) {
			if (resultCode == RESULT_OK) {
				String u = data.getStringExtra("user");
				String p = data.getStringExtra("pass");
				binding.username.setText(u);
				binding.password.setText(p);
				attemptLogin();
			}
		}
	}

	/**
	 * Requests the area list only when KY_Comm.areas is null; otherwise it posts an empty result
	 * under code 2 through the handler.
	 */
	private void getAreas() {
		if (KY_Comm.areas == null) {
			XwhAPI.get("http://api.server.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
		} else {
			ky_handler.sendEmpty(2, new KY_Result());
		}
	}

	private void getModels() {
		// 获取所有设备型号
		XwhAPI.get("http://api.server.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 3);
	}

}
