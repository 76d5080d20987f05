/*
 * Handles the role-based login screen: the user picks a role, which sets cate and highlights its
 * icon, and then logs in, registers or changes a password for that role. Logging in checks the
 * role, account and password in that order and posts them. On success it stores the token, role
 * and expiry in shared preferences, opens the home activity for the role and closes this screen.
 * Each action stops with a toast while no role has been picked.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.OtherLoginAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ChangePsdActivity;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.RegisterActivity;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.view.activity.motorman.MotormanActivity;
import com.cynetor.view.activity.salesman.SalesmanMainActivity;
import com.cynetor.view.activity.supply.SupplyMainActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherLoginAcPresenter extends BasePresenter<OtherLoginAcView> {
    /**
     * -1 means no role has been picked; changeLogin sets it to 1, 2, 3, 4 or 7.
     */
    private int cate=-1;
    private String phone;
    private String password;

    public OtherLoginAcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The chosen role goes to the password screen as the "cate" extra.
     */
    public void changePsd(){
        if(cate==-1){
            Toast.makeText(mContext,"请选择修改账户角色",Toast.LENGTH_SHORT).show();
            return;
        }
        mContext.startActivity(new Intent(mContext, ChangePsdActivity.class)
                .putExtra("cate",cate));
    }

    /**
     * Each check stops at the first missing value: role, then account, then password. Text is
     * trimmed, so input that is only spaces counts as empty.
     */
    public void startMain() {
        if(cate==-1){
            Toast.makeText(mContext,"请选择登录角色",Toast.LENGTH_SHORT).show();
            return;
        }
        phone = getView().getNameEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入账户", Toast.LENGTH_SHORT).show();
            return;
        }
        password = getView().getPsdEdt().getText().toString().trim();
        if (Tools.isEmpty(password)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is closed in the success callback; on a network error loginError handles it.
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("cate", cate);

        ApiRetrofit.getInstance().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // The token, role and expiry are saved before the next screen opens, so
                        // that screen can already read them.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", bean.getData().getToken());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "cate", cate);
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "expires_in", bean.getData().getExpires_in());//token过期时间
                        // Picks the home screen by role; a role outside these five cases opens
                        // nothing, but this screen still finishes.
                        switch (cate) {
                            case 1:
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                                break;
                            case 2:
                                mContext.startActivity(new Intent(mContext, SalesmanMainActivity.class));
                                break;
                            case 3:
                                mContext.startActivity(new Intent(mContext, BuyerMainActivity.class));
                                break;
                            case 4:
                                mContext.startActivity(new Intent(mContext, SupplyMainActivity.class));
                                break;
                            case 7:
                                mContext.startActivity(new Intent(mContext, MotormanActivity.class));
                                break;
                        }
                        // Closes the login screen so Back does not return to it after login.
                        mContext.finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, e -> loginError(e));
    }

    /**
     * The register button sends the chosen role to registration; with no role it only shows a
     * toast.
     */
    public void startRegister() {
        if(cate!=-1) {
            mContext.startActivity(new Intent(mContext, RegisterActivity.class)
                    .putExtra("cate", cate));
        }else {
            Toast.makeText(mContext,"请选择注册角色",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All five icons go back to their unchecked images first, so only the chosen one ends up
     * highlighted.
     */
    public void changeLogin(int num) {
        getView().getShIv().setImageResource(R.mipmap.sh_icon);
        getView().getywyIv().setImageResource(R.mipmap.ywy_icon);
        getView().getcgyIv().setImageResource(R.mipmap.cgy_icon);
        getView().getgysIv().setImageResource(R.mipmap.gys_icon);
        getView().getjssIv().setImageResource(R.mipmap.jss_icon);

        // Every case hides the register layout; a num outside 1, 2, 3, 4 and 7 clears the
        // highlight but leaves cate as it was.
        switch (num) {
            case 1:
                getView().getregister_layout().setVisibility(View.GONE);
                cate=1;
                getView().getShIv().setImageResource(R.mipmap.check_sh_icon);
                break;
            case 2:
                cate=2;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getywyIv().setImageResource(R.mipmap.check_ywy_icon);
                break;
            case 3:
                cate=3;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getcgyIv().setImageResource(R.mipmap.check_cgy_icon);
                break;
            case 4:
                cate=4;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getgysIv().setImageResource(R.mipmap.check_gys_icon);
                break;
            case 7:
                getView().getregister_layout().setVisibility(View.GONE);
                cate=7;
                getView().getjssIv().setImageResource(R.mipmap.check_jss_icon);
                break;
        }
    }
}
