/*
 * Handles the login screen. The user picks one of five roles, whose icon changeLogin highlights,
 * and startMain checks the role, account and password before sending them to the login API. On
 * success the token, role and expiry are saved to shared preferences, where LoadAcPresenter later
 * reads cate to route the next launch, and the role's home activity replaces this screen.
 * Registering and changing the password open their own screens, with the chosen role passed as the
 * cate extra.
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
import com.cynetor.ui.ui.LoginAcView;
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

public class LoginAcPresenter extends BasePresenter<LoginAcView> {
    //登录角色，-1为未选择
    private int cate=1;

    private String phone;

    private String password;

    public LoginAcPresenter(BaseActivity aty) {
        super(aty);
    }

    /**
     * Ends the whole process through System.exit, not just this activity.
     */
    public void closeAc(){
        System.exit(0);
    }

    public void changePsd(){
        // The current role goes along as the cate extra, so the password screen works on the same
        // role.
        mContext.startActivity(new Intent(mContext, ChangePsdActivity.class).putExtra("cate",cate));
    }

    public void startMain(){
        if(cate==(-1)){
            Toast.makeText(mContext, "请选择登录角色", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both inputs are trimmed first, so an entry of only spaces counts as empty.
        phone=getView().getNameEdt().getText().toString().trim();
        if(Tools.isEmpty(phone)){
            Toast.makeText(mContext, "请输入账户", Toast.LENGTH_SHORT).show();
            return;
        }

        password=getView().getPsdEdt().getText().toString().trim();
        if(Tools.isEmpty(password)){
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is closed in the success handler before the result is checked.
        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("cate", cate);
        ApiRetrofit.getInstance().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitInfoBean -> {
                    UIhelper.stopLoadingDialog();
                    if (retrofitInfoBean.isSuccess()) {
                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"token",retrofitInfoBean.getData().getToken());
                        // cate is saved so that the splash screen routes straight to this role's
                        // home activity on the next launch.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"cate",cate);
                        Tools.setSharedPreferencesValues(MyApp.applicationContext,"expires_in",retrofitInfoBean.getData().getExpires_in());

                        // A role outside 1, 2, 3, 4 and 7 starts nothing, but the login screen
                        // still finishes.
                        switch (cate){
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
                        mContext.finish();
                    } else {
                        UIhelper.ToastMessage(retrofitInfoBean.getMessage());
                    }
                }, this::loginError);
    }

    public void startRegister(){
        if(cate!=-1){
            mContext.startActivity(new Intent(mContext, RegisterActivity.class).putExtra("cate",cate));
        }else {
            Toast.makeText(mContext, "请选择注册角色", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All five icons are reset to unchecked first, so only the chosen role appears checked. Only
     * role 1 shows the register layout, and any other value leaves this.cate unchanged with no
     * icon checked.
     */
    public void changeLogin(int cate){
        getView().getShIv().setImageResource(R.mipmap.sh_icon);
        getView().getywyIv().setImageResource(R.mipmap.ywy_icon);
        getView().getcgyIv().setImageResource(R.mipmap.cgy_icon);
        getView().getgysIv().setImageResource(R.mipmap.gys_icon);
        getView().getjssIv().setImageResource(R.mipmap.jss_icon);

        switch (cate){
            case 1://售货员
                getView().getregister_layout().setVisibility(View.VISIBLE);
                this.cate=1;
                getView().getShIv().setImageResource(R.mipmap.check_sh_icon);
                break;
            case 2://业务员
                this.cate=2;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getywyIv().setImageResource(R.mipmap.check_ywy_icon);
                break;
            case 3://采购员
                this.cate=3;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getcgyIv().setImageResource(R.mipmap.check_cgy_icon);
                break;
            case 4://供应商
                this.cate=4;
                getView().getregister_layout().setVisibility(View.GONE);
                getView().getgysIv().setImageResource(R.mipmap.check_gys_icon);
                break;
            case 7://配送员
                getView().getregister_layout().setVisibility(View.GONE);
                this.cate=7;
                getView().getjssIv().setImageResource(R.mipmap.check_jss_icon);
                break;
        }
    }
}
