/*
 * Shows a task name and its content on each row. The list is held by reference, so items appended
 * to it appear after the owner notifies the adapter. There is no click handling.
 */
package com.rensatia.meilv.ui.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.LiveTaskListBean;

import java.util.List;

/**
 * 主播直播间的任务列表(弹窗里): 任务名称和任务内容. 列表由调用方持有, 分页时原地追加.
 */
public class LiveTaskAdapter extends SimpleRecAdapter<LiveTaskListBean.ContentBean, LiveTaskAdapter.TaskHolder> {
    /**
     * The caller's list, kept by reference and appended to by its owner.
     */
    private List<LiveTaskListBean.ContentBean> datas;

    public LiveTaskAdapter(Context context, List<LiveTaskListBean.ContentBean> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public TaskHolder newViewHolder(View itemView) {
        return new TaskHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_task;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        LiveTaskListBean.ContentBean bean = datas.get(position);
        holder.tvTaskName.setText(bean.getName());
        holder.tvTaskContent.setText(bean.getContent());
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        TextView tvTaskName;
        TextView tvTaskContent;

        public TaskHolder(View itemView) {
            super(itemView);
            // The generic findViewById infers TextView, so no cast is needed.
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvTaskContent = itemView.findViewById(R.id.tv_task_content);
        }
    }
}
