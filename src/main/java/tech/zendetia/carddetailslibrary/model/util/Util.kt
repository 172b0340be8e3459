package tech.zendetia.carddetailslibrary.model.util

import android.content.Context
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide

/**
 * A spinning circle shown in place of an image while it loads.
 */
fun getProgressDrawable(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        strokeWidth = 10f
        centerRadius = 50f
        start()
    }
}

/**
 * Loads the image at url into this view; the progress drawable stays in place while it loads and
 * when it cannot be loaded.
 */
fun ImageView.loadImage(url: String?, progressDrawable: CircularProgressDrawable) {
    Glide.with(this)
        .load(url)
        .placeholder(progressDrawable)
        .into(this)
}
