/*
 * A Glide DataFetcher that opens a resource id through a ResourceOpener, using the given resources
 * and theme, and hands the result to Glide's callback. The opened object is kept so cleanup can
 * close it later. The data class comes from the opener, and the source is always reported as
 * LOCAL.
 */
package com.raldazo.schedulecalendar;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * 通过 {@link ResourceOpener} 加载资源的数据提取器。
 **/
public final class ResourceFetcher implements DataFetcher {
    /**
     * 资源加载器
     **/
    public final Object loader;
    /**
     * 已加载的资源
     **/
    public Object cachedResource;
    /**
     * The theme, resources and resource id are passed unchanged to the opener on each load.
     */
    public final Resources.Theme theme;
    public final Resources resources;
    public final int resourceId;

    /**
     * @param theme 主题
     * @param resources 资源
     * @param loader 加载器
     * @param resourceId 资源id
     */
    public ResourceFetcher(
            Resources.Theme theme,
            Resources resources,
            ResourceOpener loader,
            int resourceId
    ) {
        super();
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resourceId = resourceId;
    }

    /**
     * 获取资源类型
     *
     * @return 类型
     */
    @Override
    public final Class getDataClass() {
        return ((ResourceOpener) loader).getDataClass();
    }

    /**
     * 回收资源
     */
    @Override
    public final void cleanup() {
        // Something is closed only after a successful load. An IOException while closing is
        // swallowed, so cleanup never throws it.
        Object obj = cachedResource;
        if (obj != null) {
            try {
                ((ResourceOpener) loader).close(obj);
            } catch (IOException unused) {
            }
        }
    }

    /**
     * 取消
     */
    @Override
    public final void cancel() {
    }

    /**
     * 获取数据源
     */
    @Override
    public final DataSource getDataSource() {
        // LOCAL tells Glide the data comes from the device rather than a remote fetch.
        return DataSource.LOCAL;
    }

    /**
     * 加载数据
     *
     * @param priority 优先级
     * @param callback 回调
     */
    @Override
    public final void loadData(
            Priority priority,
            DataFetcher.DataCallback callback
    ) {
        try {
            // Resources.NotFoundException goes to onLoadFailed; any other exception from open
            // propagates to the caller.
            Object opened = ((ResourceOpener) loader).open(
                    resources,
                    resourceId,
                    theme
            );
            // The object is stored before the callback so cleanup can close it even if the
            // consumer holds on to it.
            cachedResource = opened;
            callback.onDataReady(opened);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }
}
