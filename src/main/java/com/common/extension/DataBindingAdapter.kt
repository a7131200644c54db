/*
 * Binding adapters that load image URLs into ImageViews through Glide and turn an Int count into
 * text. Layouts pick each adapter by its attribute name.
 */
package com.common.extension

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.util.Constant
import com.cymetor.R

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 相关扩充
 */

@BindingAdapter("loadUrlImage")
fun loadImageForUrl(imageView: ImageView, s_url: String?) {
    // A null or empty URL shows the launcher icon instead.
    if (s_url != "" && s_url != null) {
        // Takes the text after the last dot, so "a/b.GIF" gives "GIF". With no dot, lastIndexOf
        // returns -1 and the whole URL is compared. Only an exact "GIF" or "gif" takes the GIF
        // path; ".gif?x=1" does not.
        var extension = s_url.substring(s_url.lastIndexOf(".") + 1)
        // asBitmap would show only a still frame, so GIFs load through asGif. thumbnail(0.2f)
        // first shows a copy at 20% of the size.
        if (extension == "GIF" || extension == "gif") Glide.with(imageView.context).asGif().load(s_url).thumbnail(0.2f)
                .into(imageView)
        else Glide.with(imageView.context).asBitmap().load(s_url).thumbnail(0.2f).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("loadCircleImageUrl")
fun loadCircleImageForUrl(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var extension = s_url.substring(s_url.lastIndexOf(".") + 1)
        if (extension == "GIF" || extension == "gif") Glide.with(imageView.context).asGif().load(s_url).thumbnail(0.2f)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
        else Glide.with(imageView.context).asBitmap().load(s_url).thumbnail(0.2f)
                .apply(RequestOptions.circleCropTransform()).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("convertValue")
fun convertValue(textView: TextView,value:Int){
    // Zero shows as 无限次 ("unlimited"); any other value, negatives included, shows as its digits.
    if (value == 0) textView.text = "无限次"
    else textView.text = value.toString()
}

@BindingAdapter("loadUrlImageBlur")
fun loadUrlImageBlur(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var url: String = s_url
        // Unlike the first two adapters, this one prefixes relative paths with
        // Constant.IMAGE_PREFIX. "http" also matches "https".
        if(!url.startsWith("http")) url = Constant.IMAGE_PREFIX + url
        var extension = url.substring(url.lastIndexOf(".") + 1)
        // Only still images get BlurTransformation(25, 3), a radius of 25 after downsampling by 3;
        // GIFs load unblurred.
        if (extension == "GIF" || extension == "gif") Glide.with(imageView.context).asGif().load(url).thumbnail(0.2f)
                .into(imageView)
        else Glide.with(imageView.context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(
                BlurTransformation(25, 3)
        )).thumbnail(0.2f).into(imageView)
    } else imageView.setImageResource(R.mipmap.ic_launcher)
}

@BindingAdapter("loadUrlNotDefImage")
fun loadNotDefImageForUrl(imageView: ImageView, s_url: String?) {
    if (s_url != "" && s_url != null) {
        var url: String = s_url
        if(!url.startsWith("http")) url = Constant.IMAGE_PREFIX + url
        // A null or empty URL does nothing, so the view keeps whatever it shows. A plain load()
        // lets Glide choose GIF or bitmap itself.
        Glide.with(imageView.context).load(url).thumbnail(0.2f).into(imageView)
    }
}
