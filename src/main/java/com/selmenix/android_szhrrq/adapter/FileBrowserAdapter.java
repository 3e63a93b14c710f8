/*
 * Shows FileBrowerInfo entries as rows built from a caller-chosen layout, each with the entry's
 * name and a file or directory icon. The inflater is fetched from the context once, in the
 * constructor. getView inflates only when no recycled view is given, and otherwise reuses the
 * FileViewHolder kept as the tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.FileBrowerInfo;

import java.util.List;

public class FileBrowserAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FileBrowerInfo> files;
    /**
     * The layout must contain views with the ids file_icon and file_name, or the holder gets null
     * views.
     */
    private int layoutId;
    private Context context;

    public FileBrowserAdapter(Context context, List<FileBrowerInfo> files, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the third row has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new FileViewHolder();
            holder.iconImage = (ImageView) convertView.findViewById(R.id.file_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.file_name);
            convertView.setTag(holder);
        } else {
            holder = (FileViewHolder) convertView.getTag();
        }
        // Appending "" turns a null name into the text "null" instead of passing null.
        holder.nameText.setText(files.get(position).getFileName() + "");
        // isFile true gives the file icon and false gives the directory icon.
        if (files.get(position).isFile()) {
            holder.iconImage.setBackgroundResource(R.drawable.icon_file);
        } else {
            holder.iconImage.setBackgroundResource(R.drawable.icon_dir);
        }
        return convertView;
    }
}
