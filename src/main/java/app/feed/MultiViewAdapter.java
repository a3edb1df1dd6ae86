/*
 * One RecyclerView adapter serves many list screens, and a mode fixed at construction in viewType
 * decides which one: crop details, crop times, crop pickers, market prices, notifications, soil
 * labs, pages, tickets or scheme text. For each mode, getItemViewType splits positions into data
 * rows (1) and a secondary row (0), which is usually a spinner for a null entry.
 * onCreateViewHolder picks the layout and holder from the mode plus that code. onBindViewHolder
 * then casts the entry to the mode's model class and fills the holder. getItemCount follows the
 * list size, except for one extra add-new cell in mode 3.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiUrls;
import app.model.CropItem;
import app.model.CropTimeItem;
import app.model.CropTimeRangeItem;
import app.model.MandiItem;
import app.model.NotificationItem;
import app.model.PageInfo;
import app.model.SchemeTextItem;
import app.model.SoilLabItem;
import app.model.Ticket;
import app.social.ViewClickListener;
import app.util.HtmlCompat;
import app.ui.ItemSchemeBinding;
import app.ui.StringUtils;
import app.util.AppUtils;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MultiViewAdapter extends RecyclerView.Adapter {

	/**
	 * Rows for the current mode, kept by reference from the caller and not copied, so entries the
	 * caller adds or removes appear after refresh. The element type depends on the mode, and every
	 * bind casts to it. In most modes a null element marks a loading row.
	 */
	public final List items;
	/**
	 * Set by the constructor, then replaced by the parent's context each time onCreateViewHolder
	 * runs in modes 0 to 8 and 10. Mode 9 inflates and reads resources with whatever context is
	 * held at that moment.
	 */
	public Context context;
	/**
	 * Screen mode fixed at construction: 0 to 10 from the first constructor, 9 and 11 from the
	 * others. It is separate from the per-row view type that RecyclerView passes to
	 * onCreateViewHolder, which comes from getItemViewType.
	 */
	public final int viewType;

	/**
	 * Caller picks the mode. In modes where getItemViewType maps null to 0, null entries in items stand for
	 * loading rows.
	 */
	public MultiViewAdapter(Context context, ArrayList items, int viewType, int test) {
		// The mode must match the element type of items, because binding casts each entry to that
		// mode's model class without checking.
		this.viewType = viewType;
		this.items = items;
		this.context = context;
		App app = App.instance;
	}

	/**
	 * Builds the page list in mode 9. Here every row goes through ItemSchemeBinding, and null
	 * entries are not treated as loading rows.
	 */
	public MultiViewAdapter(Context context, ArrayList<PageInfo> pages) {
		viewType = 9;
		items = pages;
		this.context = context;
		App app = App.instance;
	}

	/**
	 * Chooses the layout and holder from two codes. One is the adapter's mode. The other is the
	 * row code from getItemViewType, where 1 means a data row and anything else means the mode's
	 * secondary row: a spinner, or in modes 3 and 4 the add-new layout.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View layout;
		switch (this.viewType) {
			case 0:
				// Takes the context from the parent so later binds, such as price formatting in
				// mode 5, use the hosting view's context.
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_crop_specification, parent, false);
					return new InfoViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new LoadingViewHolder4(layout);
				}
			case 1:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_crop_time, parent, false);
					return new SeasonViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new ProgressViewHolder3(layout);
				}
			case 2:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_crop_time, parent, false);
					return new CropSeasonViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new LoadingViewHolder6(layout);
				}
			case 3:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_crops, parent, false);
					return new ContactViewHolder(layout);
				} else {
					// Reached only for the extra cell at position items.size(), which
					// getItemViewType marks 0 in this mode.
					layout = StringUtils.inflate(parent, R.layout.view_adapter_add_new_crop, parent, false);
					return new ItemViewHolder(layout);
				}
			case 4:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_crops, parent, false);
					return new PersonHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.view_adapter_add_new_crop, parent, false);
					return new BasicViewHolder(layout);
				}
			case 5:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_mandi, parent, false);
					return new MarketPriceViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new ProgressIndicatorViewHolder(layout);
				}
			case 6:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_my_crops, parent, false);
					return new NamePictureHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new GenericLoadingHolder(layout);
				}
			case 7:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_notification, parent, false);
					return new AvatarViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new ProgressViewHolder2(layout);
				}
			case 8:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_soil_lab, parent, false);
					return new SupplierViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new ProgressViewHolder4(layout);
				}
			case 9:
				// Unlike the other modes, this one keeps the context from the constructor and
				// inflates through ItemSchemeBinding. It ignores the row code, so every row is a
				// page row.
				LayoutInflater inflater = LayoutInflater.from(context);
				ItemSchemeBinding b = ItemSchemeBinding.inflate(inflater, parent);
				return new RowBindingHolder(b);
			case 10:
				context = parent.getContext();
				if (viewType == 1) {
					layout = StringUtils.inflate(parent, R.layout.adapter_tickets, parent, false);
					return new TicketViewHolder(layout);
				} else {
					layout = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
					return new LoadingViewHolder2(layout);
				}
			// Mode 11 and any unknown mode land here and always produce a scheme-text title row.
			default:
				layout = StringUtils.inflate(parent, R.layout.adapter_schemes, parent, false);
				return new TitleHolder(layout);
		}

	}

	/**
	 * Mode 11 constructor: each entry is a SchemeTextItem, shown as a single trimmed title.
	 */
	public MultiViewAdapter(Context context, ArrayList<SchemeTextItem> schemes, int test) {
		this.viewType = 11;
		this.items = schemes;
		this.context = context;
		App app = App.instance;
	}

	/**
	 * Returns 1 for data rows and 0 for the mode's secondary row. For example, in mode 5 with
	 * items [a, null], position 1 yields 0 and gets a spinner holder.
	 */
	@Override
	public final int getItemViewType(int position) {
		switch (viewType) {
			case 0:
				return items.get(position) == null ? 0 : 1;
			case 1:
				return items.get(position) == null ? 0 : 1;
			case 2:
				return items.get(position) == null ? 0 : 1;
			// A position equal to size is the extra trailing cell that getItemCount adds. With 4 crops,
			// positions 0 to 3 are crops and 4 is the add-new row.
			case 3:
				return position == items.size() ? 0 : 1;
			// Mode 4 reports every position as a crop row, so its holders are always PersonHolder.
			case 4:
				return 1;
			case 5:
				return items.get(position) == null ? 0 : 1;
			case 6:
				return items.get(position) == null ? 0 : 1;
			case 7:
				return items.get(position) == null ? 0 : 1;
			case 8:
				return items.get(position) == null ? 0 : 1;
			case 10:
				return items.get(position) == null ? 0 : 1;
			// Modes 9 and 11 land here. Their onCreateViewHolder branches ignore the row code, so
			// this 0 carries no meaning.
			default:
				return 0;
		}
	}

	/**
	 * Fills the holder created for this position. It tells data rows from spinner or add-new rows
	 * by the holder class, not by the row code. Because holders are recycled, branches set
	 * visibility, images and backgrounds in both directions.
	 */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (viewType) {
			case 0:
				if (holder instanceof InfoViewHolder) {
					// Mode 0 entries are pairs: the first string is the plain title, and the
					// second is HTML rendered into the description.
					StringPair info = (StringPair) items.get(position);
					InfoViewHolder vh1 = (InfoViewHolder) holder;
					vh1.title.setText(info.first);
					// On API 24 and above the HtmlCompat helper renders the markup.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						vh1.description.setText(HtmlCompat.fromHtml(info.second));
					} else {
						// we are using this method as our api level is below 24
						vh1.description.setText(Html.fromHtml(info.second));
					}
				} else {
					LoadingViewHolder4 vh2 = (LoadingViewHolder4) holder;
					// Loading rows carry no data; the bar is only switched to indeterminate
					// spinning.
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 1:
				if (holder instanceof SeasonViewHolder) {
					CropTimeItem cropSeason = (CropTimeItem) items.get(position);
					SeasonViewHolder vh1 = (SeasonViewHolder) holder;
					vh1.seasonText.setText(cropSeason.season);
					vh1.timeText.setText(cropSeason.time);
					vh1.durationText.setText(cropSeason.duration);
				} else {
					ProgressViewHolder3 vh2 = (ProgressViewHolder3) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 2:
				if (holder instanceof CropSeasonViewHolder) {
					// Mode 2 reuses the crop-time layout with CropTimeRangeItem, and its feature
					// text goes into the time view.
					CropTimeRangeItem cropSeason = (CropTimeRangeItem) items.get(position);
					CropSeasonViewHolder vh1 = (CropSeasonViewHolder) holder;
					vh1.season.setText(cropSeason.name);
					vh1.duration.setText(cropSeason.duration);
					vh1.time.setText(cropSeason.feature);
				} else {
					LoadingViewHolder6 vh2 = (LoadingViewHolder6) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 3:
				if (holder instanceof ContactViewHolder) {
					CropItem friend = (CropItem) items.get(position);
					int defaultImageResId = R.mipmap.ic_launcher;
					// A missing or empty image URL skips the network load and shows the launcher
					// icon directly. Picasso also shows that icon while loading and if the load
					// fails.
					if (friend.image != null && !friend.image.isEmpty()) {
						Picasso.get().load(friend.image).placeholder(defaultImageResId).error(defaultImageResId).into(((ContactViewHolder) holder).pictureView);
					} else {
						((ContactViewHolder) holder).pictureView.setImageResource(defaultImageResId);
					}
					// Both branches are needed because a recycled holder may still show the check
					// from a crop that was selected earlier.
					if (friend.selected) {
						((ContactViewHolder) holder).checkView.setVisibility(View.VISIBLE);
					} else {
						((ContactViewHolder) holder).checkView.setVisibility(View.GONE);
					}
					((ContactViewHolder) holder).layoutView.setBackgroundResource(R.drawable.round_rect_white);
					((ContactViewHolder) holder).nameView.setText(friend.name);
					((ContactViewHolder) holder).view.setTag(position);
					((ContactViewHolder) holder).view.setOnClickListener(new CropClickListener(this, 0));
				} else {
					// Add-new cell: it has no item, and its tag is items.size() because it sits
					// past the last crop.
					ItemViewHolder vh = (ItemViewHolder) holder;
					vh.rootView.setTag(position);
					vh.rootView.setOnClickListener(new CropClickListener(this, 1));
				}
				break;
			case 4:
				// Same picture logic as mode 3, but the check mark is always hidden and the click
				// listener gets a different code.
				if (holder instanceof PersonHolder) {
					CropItem item = (CropItem) items.get(position);
					int defaultImageResId = R.mipmap.ic_launcher;
					if (item.image != null && !item.image.isEmpty()) {
						Picasso.get().load(item.image).placeholder(defaultImageResId).error(defaultImageResId).into(((PersonHolder) holder).picture);
					} else {
						((PersonHolder) holder).picture.setImageResource(defaultImageResId);
					}
					((PersonHolder) holder).layout.setBackgroundResource(R.drawable.round_rect_white);
					((PersonHolder) holder).name.setText(item.name);
					((PersonHolder) holder).check.setVisibility(View.GONE);
					((PersonHolder) holder).root.setTag(position);
					((PersonHolder) holder).root.setOnClickListener(new ViewClickListener(this, 11));
				}
				break;

			case 5:
				if (holder instanceof MarketPriceViewHolder) {
					MandiItem mandi = (MandiItem) items.get(position);
					((MarketPriceViewHolder) holder).market.setText(mandi.market.trim());
					((MarketPriceViewHolder) holder).commodity.setText(mandi.commodity.trim());
					// Both prices pass through the formatter with the current context before being
					// joined as minimum, separator, maximum.
					String minPrice = AppUtils.formatPrice(context, mandi.minPrice);
					String maxPrice = AppUtils.formatPrice(context, mandi.maxPrice);
					AppUtils.log("max price=" + maxPrice);
					String prices = minPrice + " - " + maxPrice;
					((MarketPriceViewHolder) holder).price.setText(prices, TextView.BufferType.SPANNABLE);
					// The cast works only because the text was set with the SPANNABLE buffer type
					// just above.
					Spannable spannableText = (Spannable) ((MarketPriceViewHolder) holder).price.getText();
					// The span covers the two characters after the minimum price: the space and
					// the dash of the separator. With minPrice "120" (length 3), it colours
					// indices 3 and 4 of "120 - 180" and leaves the following space untouched.
					int startIndex = minPrice.length();
					int endIndex = minPrice.length() + 2;
					int textColor = 0xFF000000;
					spannableText.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					String dateString = mandi.date;
					// Dates from the item, in year-month-day form, are shown as day-month-year.
					SimpleDateFormat obj = new SimpleDateFormat("yyyy-MM-dd");
					SimpleDateFormat objSDF = new SimpleDateFormat("dd-MM-yyyy");
					Date dateObj = null;
					try {
						dateObj = obj.parse(dateString);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// If parsing failed, the raw string is shown unchanged instead of leaving the
					// date blank.
					String date = dateObj != null ? objSDF.format(dateObj) : dateString;
					((MarketPriceViewHolder) holder).date.setText(date);
				} else {
					ProgressIndicatorViewHolder vh2 = (ProgressIndicatorViewHolder) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 6:
				if (holder instanceof NamePictureHolder) {
					// Mode 6 shows only picture and name, with no selection state or click
					// listener bound here.
					CropItem friend = (CropItem) items.get(position);
					int defaultImageResId = R.mipmap.ic_launcher;
					if (friend.image != null && !friend.image.isEmpty()) {
						Picasso.get().load(friend.image).placeholder(defaultImageResId).error(defaultImageResId).into(((NamePictureHolder) holder).picture);
					} else {
						((NamePictureHolder) holder).picture.setImageResource(defaultImageResId);
					}
					((NamePictureHolder) holder).name.setText(friend.name);
				} else {
					GenericLoadingHolder vh = (GenericLoadingHolder) holder;
					vh.progressBar.setIndeterminate(true);
				}
				break;

			case 7:
				if (holder instanceof AvatarViewHolder) {
					NotificationItem item = (NotificationItem) items.get(position);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						((AvatarViewHolder) holder).textView.setText(HtmlCompat.fromHtml(item.text));
					} else {
						((AvatarViewHolder) holder).textView.setText(Html.fromHtml(item.text));
					}
					String time = AppUtils.formatDate(item.time);
					((AvatarViewHolder) holder).timeView.setText(time);
					// The URL is built before the check but used only when profile is non-empty.
					// Otherwise the avatar gets the name with an empty URL.
					String url = ApiUrls.baseUrl + item.profile;
					if (item.profile != null && !item.profile.isEmpty()) {
						((AvatarViewHolder) holder).avatarView.setAvatar(item.name, url);
					} else {
						((AvatarViewHolder) holder).avatarView.setAvatar(item.name, "");
					}
					// A read flag of 0 marks the notification unread and tints the row. Any other
					// value resets it to white, which matters when a holder is reused.
					if (item.read == 0) {
						((AvatarViewHolder) holder).layoutView.setBackgroundColor(Color.parseColor("#EAFBE7"));
					} else {
						((AvatarViewHolder) holder).layoutView.setBackgroundColor(Color.WHITE);
					}
					((AvatarViewHolder) holder).layoutView.setTag(position);
					((AvatarViewHolder) holder).layoutView.setOnClickListener(new ViewClickListener(this, 16));
				} else {
					ProgressViewHolder2 vh2 = (ProgressViewHolder2) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 8:
				if (holder instanceof SupplierViewHolder) {
					// Soil-lab rows copy five text fields straight from the item, with no trimming
					// or formatting.
					SoilLabItem item = (SoilLabItem) items.get(position);
					((SupplierViewHolder) holder).name.setText(item.labName);
					((SupplierViewHolder) holder).address.setText(item.address);
					((SupplierViewHolder) holder).contactPerson.setText(item.contactPerson);
					((SupplierViewHolder) holder).contactNumber.setText(item.contactNo);
					((SupplierViewHolder) holder).testsName.setText(item.testName);
				} else {
					ProgressViewHolder4 vh2 = (ProgressViewHolder4) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			case 9:
				// Mode 9 has no loading rows, so every entry must be a non-null PageInfo.
				PageInfo item = (PageInfo) items.get(position);
				ItemSchemeBinding binding = ((RowBindingHolder) holder).binding;
				((TextView) binding.name).setText(item.name);
				((TextView) binding.category).setText(item.category);
				((TextView) binding.likes).setText(item.followers + " " + context.getResources().getString(R.string.likes));
				AppUtils.log("pagename=" + item.name);
				// The image path is relative to BASE_URL and is requested only when present; else the
				// blank banner is shown.
				if (item.logo != null && !item.logo.isEmpty()) {
					String url = ApiUrls.baseUrl + item.logo;
					Picasso.get().load(url).placeholder(R.drawable.blank_banner).error(R.drawable.blank_banner).fit().into((ImageView) binding.image);
				} else {
					((ImageView) binding.image).setImageResource(R.drawable.blank_banner);
				}
				((RowBindingHolder) holder).itemView.setTag(position);
				((RowBindingHolder) holder).itemView.setOnClickListener(new androidx.appcompat.widget.c_2(7, this, item));
				break;

			case 10:
				if (holder instanceof TicketViewHolder) {
					Ticket item1 = (Ticket) items.get(position);
					// The title joins the ticket id and subject, so id 42 with subject Login gives
					// "42: Login".
					String title = item1.id + ": " + item1.subject;
					((TicketViewHolder) holder).title.setText(title);
					String date = AppUtils.formatDate(item1.createdAt);
					((TicketViewHolder) holder).date.setText(date);
					((TicketViewHolder) holder).status.setText(item1.status);
					// Only an open status, in any letter case, gets the open background and icon.
					// Every other status is drawn as closed.
					if (item1.status.equalsIgnoreCase("open")) {
						((TicketViewHolder) holder).layout.setBackgroundResource(R.drawable.round_rect_ticket_open);
						((TicketViewHolder) holder).status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_ticket_open, 0, 0, 0);
					} else {
						((TicketViewHolder) holder).layout.setBackgroundResource(R.drawable.round_rect_ticket_close);
						((TicketViewHolder) holder).status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_ticket_close, 0, 0, 0);
					}
					((TicketViewHolder) holder).layout.setTag(position);
					((TicketViewHolder) holder).layout.setOnClickListener(new ViewClickListener(this, 21));
				} else {
					LoadingViewHolder2 vh2 = (LoadingViewHolder2) holder;
					vh2.progressBar.setIndeterminate(true);
				}
				break;

			default:
				// Rows show the trimmed scheme text. The listener is built with the SchemeTextItem
				// itself, alongside the position stored in the tag.
				if (holder instanceof TitleHolder) {
					SchemeTextItem category = (SchemeTextItem) items.get(position);
					TitleHolder itemController = (TitleHolder) holder;
					itemController.title.setText(category.text.trim());
					itemController.root.setTag(position);
					itemController.root.setOnClickListener(new androidx.appcompat.widget.c_2(4, this, category));
				}
				break;
		}
	}

	/**
	 * Row count is the list size in every mode except 3, which adds one for the add-new cell. With
	 * 4 crops, the list shows 5 rows.
	 */
	@Override
	public final int getItemCount() {
		switch (viewType) {
			case 0:
				return items.size();
			case 1:
				return items.size();
			case 2:
				return items.size();
			case 3:
				return items.size() + 1;
			case 4:
				return items.size();
			case 5:
				return items.size();
			case 6:
				return items.size();
			case 7:
				return items.size();
			case 8:
				return items.size();
			case 9:
				return items.size();
			case 10:
				return items.size();
			case 11:
				return items.size();
			default:
				return items.size();
		}
	}

	/**
	 * Redraws every row, as after a crop's selection was toggled.
	 */
	public final void refresh() {
		// A full reset makes RecyclerView ask again for the count and row types, so a mode-3 list
		// that grew still ends with its add-new cell.
		notifyDataSetChanged();
	}
}
