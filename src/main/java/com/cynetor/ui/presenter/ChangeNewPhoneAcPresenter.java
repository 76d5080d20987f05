/*
 * Requests verification codes and submits a phone change. initData asks for a code for the given
 * phone straight away, and getChangePhone sends the phone with its code and old_code and closes
 * the activity on success. Both requests show the loading dialog and close it on a reply or,
 * through loginError, on failure.
 */
package com.cynetor.ui.presenter;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ChangeNewPhoneAcView;
import com.cynetor.util.UIhelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNewPhoneAcPresenter extends BasePresenter<ChangeNewPhoneAcView>
{

    public ChangeNewPhoneAcPresenter(BaseActivity context) {
        super(context);
    }

    public void getCode(String phone)
    {
        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            // Success is silent; only a server refusal is shown.
                            if (!bean.isSuccess() ){

                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                );
    }

    /**
     * Each call sends another code request at once.
     */
    public void initData(String phone)
    {
        getCode(phone);
    }
    
    public void getChangePhone(String phon,String code,String oldcode)
    {
        UIhelper.showLoadingDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("phone",phon);
        map.put("code",code);
        map.put("old_code",oldcode);
        ApiRetrofit.getInstance().editPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            UIhelper.stopLoadingDialog();
                            // On success the activity closes; on refusal it stays open with the
                            // server's message.
                            if (bean.isSuccess() ){
                                    mContext.finish();
                            }else {

                                UIhelper.ToastMessage(bean.getMessage());
                            }
                        },
                        e -> loginError(e)
                );
    }


}
