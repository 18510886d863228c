/*
 * An abstract ServiceConnection for a custom tabs service. When the system connects, it turns the
 * raw binder into a TabsService, either the in-process object or a proxy, and gives subclasses a
 * TabsSessionImpl built from that service and the component name. setApplicationContext must be
 * called before binding; otherwise onServiceConnected throws IllegalStateException.
 */
package com.raldazo.schedulecalendar;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 连接自定义标签页服务的回调。
 **/
public abstract class CustomTabsConnection implements ServiceConnection {
    /**
     * Set only through setApplicationContext. It serves as the readiness guard and is returned by
     * the getter.
     */
    private Context mApplicationContext;

    /**
     * 服务连接后回调。
     *
     * @param name   已连接的服务的名称。
     * @param client 与服务通信的客户端。
     */
    public abstract void onCustomTabsServiceConnected(
            ComponentName name,
            TabsSession client
    );

    /**
     * 获取应用程序上下文。
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * {@link ServiceConnection} 的实现。包装远程接口后调用 {@link #onCustomTabsServiceConnected(ComponentName, TabsSession)}。
     */
    @Override
    public final void onServiceConnected(
            ComponentName componentName,
            IBinder iBinder
    ) {
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int transactionCode = TabsServiceStub.TRANSACTION_CODE;
        TabsService service;
        // A null binder still reaches the subclass, as a session holding a null service.
        if (iBinder == null) {
            service = null;
        } else {
            // 同进程时直接使用本地接口，否则通过代理访问
            IInterface localInterface = iBinder.queryLocalInterface(TabsService.DESCRIPTOR);
            // A local interface means caller and service share a process, so calls go straight to
            // the object without marshalling.
            if (localInterface != null && localInterface instanceof TabsService) {
                service = (TabsService) localInterface;
            } else {
                // The proxy keeps the binder and sends calls to it across the process boundary.
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        onCustomTabsServiceConnected(
                componentName,
                new TabsSessionImpl(
                        service,
                        componentName
                )
        );
    }

    /**
     * 设置应用程序上下文。
     *
     * @param context 触发绑定服务的应用程序上下文。
     */
    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }
}
