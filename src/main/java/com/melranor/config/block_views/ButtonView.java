package com.melranor.config.block_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.melranor.client.models.Action;
import com.melranor.config.Util;
import com.melranor.config.block_models.Menu;
import com.melranor.config.common.Handler;
import com.melranor.config.common.HaveActions;
import com.melranor6466.app.R;

public class ButtonView implements HaveActions {

	private Menu.Button buttonModel;
	private Handler<Action> handler;

	public ButtonView(Menu.Button buttonModel) {
		this.buttonModel = buttonModel;
	}

	/**
	 * Turns one configured menu button into an Android view. It inflates a layout picked by the
	 * row's button count, resolves title, colors and icon through caller-supplied lookups,
	 * attaches the view to the parent and returns it. A click becomes an Action passed to the
	 * handler from setActionHandler. The handler is read at click time, so it may be set before or
	 * after this call, and clicks are ignored while it is null.
	 */
	public View buildView(Context context, @NonNull ViewGroup parent,
						  Function<String, String> stringBuilder,
						  Function<String, Integer> colorBuilder, int countInRow) {


		LayoutInflater lInflater = LayoutInflater.from(context);
		// Only a count of exactly 1 selects the single-button layout. attachToRoot is false
		// because the view is added to the parent at the end.
		View convertView = lInflater.inflate(countInRow == 1 ? R.layout.main_screen_button_sinle : R.layout.main_screen_button, parent, false);

		TextView textView = convertView.findViewById(R.id.main_screen_button_title);
		final ImageView imageView = convertView.findViewById(R.id.main_screen_button_icon);

		final String text = stringBuilder.apply(buttonModel.textId);

		// A null color from colorBuilder falls back to the resource default, and this title color
		// also tints the icon.
		int titleColor = Optional.ofNullable(colorBuilder.apply(buttonModel.titleColor))
				.orElse(ActivityCompat.getColor(context, R.color.start_page_buttons_text));

		textView.setText(text);
		textView.setTextColor(titleColor);

		// The icon stays hidden unless the image name resolves to a drawable, so an unknown name
		// gives a text-only button.
		imageView.setVisibility(View.GONE);
		if (buttonModel.image != null) {
			Drawable icon = Util.drawableByName(buttonModel.image, context);
			if (icon != null) {
				imageView.setImageDrawable(icon);
				imageView.setVisibility(View.VISIBLE);
				imageView.setColorFilter(titleColor);
			}
		}

		int backgroundColor = Optional.ofNullable(colorBuilder.apply(buttonModel.backgroundColor))
				.orElse(ActivityCompat.getColor(context, R.color.start_page_buttons_background));

		convertView.setBackgroundColor(backgroundColor);
		convertView.setOnClickListener(view -> {
			if(handler != null) {
				Action action = new Action(buttonModel.actionType, buttonModel.actionData, text);
				handler.onData(action);
			}
		});

		parent.addView(convertView);

		return convertView;
	}

	@Override
	public void setActionHandler(Handler<Action> handler) {
		this.handler = handler;
	}
}
