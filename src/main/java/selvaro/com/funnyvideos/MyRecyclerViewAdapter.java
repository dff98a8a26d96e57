package selvaro.com.funnyvideos;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private String[] mData = new String[0];
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context cntx;

    // data is passed into the constructor
    MyRecyclerViewAdapter(Context context, String[] data) {
        this.mInflater = LayoutInflater.from(context);
        // The array is kept by reference, so later changes to it show up in the rows, and null
        // makes getItemCount throw.
        this.mData = data;
        cntx = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    // binds a video to the video view in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        String myVideoID = mData[position];

        // video files are numbered from 01 onwards by row position
        String videoUrl = "http://videos.example/LocalVideoPlayer/videos/";
        // Row numbers are zero-padded to two digits: position 0 gives "01.mp4", position 8 gives
        // "09.mp4", position 9 gives "10.mp4".
        if (position < 9) {
            videoUrl += "0" + (position + 1) + ".mp4";
        } else {
            videoUrl += (position + 1) + ".mp4";
        }
        Log.v("videoName", videoUrl);
        Uri uri = Uri.parse(videoUrl);
        // a reused row drops its old controller and looping
        holder.videoView1.setMediaController(null);
        holder.videoView1.setOnPreparedListener(null);
        // Rows 3 and 5 get a controller and start at once, rows 7 and 9 anchor their controller to
        // the row's view, and all other rows loop.
        if (position == 2 || position == 4) {
            holder.videoView1.setMediaController(new MediaController(cntx));//Set the MediaController instance to VideoView instance.
            holder.videoView1.setVideoURI(uri);
            holder.videoView1.requestFocus();
            holder.videoView1.start();
        } else if (position == 6 || position == 8) {
            MediaController mc = new MediaController(cntx);
            mc.setAnchorView(holder.videoView1);
            mc.setMediaPlayer(holder.videoView1);
            holder.videoView1.setMediaController(mc);
            holder.videoView1.setVideoURI(uri);
            holder.videoView1.start();
        } else {
            holder.videoView1.setVideoURI(uri);
            // Looping can only be set on the MediaPlayer, which is first available once the video
            // is prepared.
            holder.videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    holder.videoView1.start();//Play video file.
                }
            });
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.length;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        VideoView videoView1;

        ViewHolder(View itemView) {
            super(itemView);
            videoView1 = itemView.findViewById(R.id.videoView1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) while an update is pending, so
            // listeners must check it before calling getItem.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // The id must lie between 0 and the item count minus one.
        return mData[id];
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
