/*
 * Imports a chat export that another app shares into this one, as a single stream or as several.
 * onCreate shows progress and calls getIntentData. That method keeps every readable shared file in
 * list_file, keyed by base name, and points uri_text at the stream that passes the text-extension
 * and chat-export checks. A chat with three or more distinct sender names is refused with a
 * dialog. Otherwise getChatIdAsyncTask picks a chat id, and its onPostExecute starts
 * readDataAsyncTask, which parses the lines into ChatTabel rows, attaches matching shared media,
 * stores them and opens MainActivity; logChatAsyncTask runs alongside, only to report the first
 * characters to analytics.
 */
package com.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.android.R;
import com.android.constant.BundleConstant;
import com.android.databinding.ActivityShareBinding;
import com.android.model.ChatTabel;
import com.android.model.DatabaseClient;
import com.android.ui.BaseAppCompatActivity;
import com.android.utils.AnalyticsUtils;
import com.android.utils.DateTimeUtils;
import com.android.utils.Debugger;
import com.android.utils.DialogUtils;
import com.android.utils.FileUtils;
import com.android.utils.IntentUtils;
import com.android.utils.PreferenceUtils;
import com.android.utils.Utility;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class ShareActivity extends BaseAppCompatActivity
{

	private final String TAG = getClass().getSimpleName();
	/**
	 * This activity, kept as the context for the background tasks, dialogs and navigation calls,
	 * which run outside the activity's own methods.
	 */
	private Activity mActivity;
	private ActivityShareBinding layoutBinding;
	/**
	 * Every shared file resolved from a content URI, chat text and media alike, keyed by base name
	 * without extension; readDataAsyncTask looks attachments up here. Two files with the same base
	 * name keep only the one put last.
	 */
	private HashMap<String, File> list_file;
	private ArrayList<Uri> list_uri;
	/**
	 * Stream of the chat text file; it is re-resolved by each task and is the attachment offered
	 * by email when the import fails. With several matching streams the last one in the list wins.
	 */
	private Uri uri_text;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mActivity = this;
		list_file = new HashMap<>();
		// Set before showProgress and getIntentData because every snackbar below anchors on
		// layoutBinding.viewRoot.
		layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_share);
		// Hidden again on each exit: the group-chat dialog, the invalid-format snackbar, the
		// nothing-readable branch, or readDataAsyncTask's onPostExecute.
		showProgress(mActivity);
		getIntentData();
	}

	private void getIntentData()
	{
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		// The multiple-stream path also needs a non-null MIME type; the single-send path below
		// does not test the type.
		if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null)
		{
			list_uri = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
			if (list_uri != null && list_uri.size() > 0)
			{
				for (Uri uri : list_uri)
				{
					// Streams that cannot be resolved to a File are skipped and never reach
					// list_file, so their media cannot be attached later.
					File file = FileUtils.getInstance().getFileFromContentProvider(mActivity, uri);
					if (file != null)
					{
						String ext = FilenameUtils.getExtension(file.getPath());
						String baseName = FilenameUtils.getBaseName(file.getPath());
						list_file.put(baseName, file);
						// Only a file whose extension is in FileUtils.list_text and whose base
						// name passes the chat-export test is taken as the chat; each such file
						// overwrites uri_text and starts its own logging task.
						if (ext != null && FileUtils.list_text.contains(ext) && Utility.checkIfFileIsWhatsAppChat(baseName))
						{
							uri_text = uri;
							new logChatAsyncTask(FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text)).execute();
						}
					}
				}
				// Resolved again from uri_text after the loop, so the group check and import use
				// the last chat-export stream found.
				File fileFromContentProvider = FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text);
				// A group chat is refused before any import starts; pressing OK leaves through
				// onBackPressed.
				if (fileFromContentProvider != null && isGroupChat(fileFromContentProvider))
				{
					hideProgress();
					DialogUtils.getInstance().showAlertDialog(mActivity, true, mActivity.getResources().getString(R.string.app_name), mActivity.getResources().getString(R.string.msg_group_chat), new DialogUtils.OnDialogOkButtonClickListener()
					{
						@Override
						public void onOkButtonClick()
						{
							onBackPressed();
						}
					});
				}
				else if (fileFromContentProvider != null)
				{
					// Starts the chain getChatIdAsyncTask then readDataAsyncTask; progress stays
					// visible until the second finishes.
					new getChatIdAsyncTask(FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text)).execute();
				}
				else
				{
					// No stream is a chat export: the same message and way out as for one other file.
					hideProgress();
					Snackbar snackbar = Snackbar.make(layoutBinding.viewRoot, "Invalid File Format...", Snackbar.LENGTH_SHORT);
					snackbar.getView().setBackgroundColor(Color.RED);
					snackbar.show();
					// The 1000 ms delay keeps the red snackbar on screen for about a second before
					// MainActivity opens and this activity closes.
					new Handler().postDelayed(() ->
					{
						IntentUtils.getInstance().navigateToNextActivity(mActivity, null, MainActivity.class, new Bundle(), null);
						finish();
					}, 1000);
				}
			}
		}
		else if (Intent.ACTION_SEND.equals(action))
		{
			// The single shared stream; what follows handles it as the multiple path does for each
			// entry.
			uri_text = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			File file = FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text);
			if (file != null)
			{
				String ext = FilenameUtils.getExtension(file.getPath());
				String baseName = FilenameUtils.getBaseName(file.getPath());
				list_file.put(baseName, file);
				if (ext != null && FileUtils.list_text.contains(ext) && Utility.checkIfFileIsWhatsAppChat(baseName))
				{
					new logChatAsyncTask(FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text)).execute();
				}
			}
			// Repeats the chat-export test to choose between import and the invalid-format exit; a
			// readable file that is not a chat export, such as a lone image, goes to the snackbar
			// branch.
			if (file != null)
			{
				String ext = FilenameUtils.getExtension(file.getPath());
				String baseName = FilenameUtils.getBaseName(file.getPath());
				if (FileUtils.list_text.contains(ext) && Utility.checkIfFileIsWhatsAppChat(baseName))
				{
					File fileFromContentProvider = FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text);
					if (fileFromContentProvider != null && isGroupChat(fileFromContentProvider))
					{
						hideProgress();
						DialogUtils.getInstance().showAlertDialog(mActivity, true, mActivity.getResources().getString(R.string.app_name), mActivity.getResources().getString(R.string.msg_group_chat), new DialogUtils.OnDialogOkButtonClickListener()
						{
							@Override
							public void onOkButtonClick()
							{
								onBackPressed();
							}
						});
					}
					else
					{
						new getChatIdAsyncTask(FileUtils.getInstance().getFileFromContentProvider(mActivity, uri_text)).execute();
					}
				}
				else
				{
					Snackbar snackbar = Snackbar.make(layoutBinding.viewRoot, "Invalid File Format...", Snackbar.LENGTH_SHORT);
					View snackbarView = snackbar.getView();
					snackbarView.setBackgroundColor(Color.RED);
					// Rewrites the bar's gravity so it shows centred on screen rather than at the
					// bottom.
					CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
					params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
					snackbarView.setLayoutParams(params);
					snackbar.show();
					hideProgress();

					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							IntentUtils.getInstance().navigateToNextActivity(mActivity, null, MainActivity.class, new Bundle(), null);
							finish();
						}
					}, 1000);
				}
			}
			else
			{
				// Nothing was shared that can be read: back to the app that shared it.
				hideProgress();
				finish();
			}
		}
	}

	/**
	 * Counts distinct sender names to tell a group chat from a one-to-one chat. Lines with no name
	 * from Utility.getName, or that Utility.checkMediaNotAttached flags, are ignored. Senders A,
	 * B, A, C give the list [A, B, C], size 3, so true; only A and B give false. Reading stops at
	 * the first counted line after three names are held, a missing file gives false, and a read
	 * error leaves the decision to the names gathered so far.
	 */
	private boolean isGroupChat(File file)
	{
		ArrayList<String> list_name = new ArrayList<>();
		if (file.exists())
		{
			try
			{
				InputStream is = new FileInputStream(file);
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line = "";
				while ((line = reader.readLine()) != null)
				{
					if (!TextUtils.isEmpty(Utility.getName(line, this)) && !Utility.checkMediaNotAttached(line))
					{
						if (list_name.size() > 2)
						{
							break;
						}
						else
						{
							if (!list_name.contains(Utility.getName(line, this)))
							{
								list_name.add(Utility.getName(line, this));
							}
						}
					}
				}
				reader.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		Debugger.logE(TAG, "No of users::" + Utility.pojoToJson(list_name));
		if (list_name.size() > 0 && list_name.size() > 2)
			return true;
		else
			return false;
	}

	/**
	 * Coming back to this screen, for example from the email chooser offered after a failure, goes
	 * to MainActivity and closes this activity instead of showing it again.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		IntentUtils.getInstance().navigateToNextActivity(mActivity, null, MainActivity.class, new Bundle(), null);
		finish();
	}

	/**
	 * Reads the chat a line at a time, adding each line and a newline, until the text passes 100
	 * characters. Lines of 60 characters give 61 after the first and 122 after the second, so
	 * reading stops there; onPostExecute cuts this to 100 characters and sends it to analytics. A
	 * missing file yields an empty event.
	 */
	private class logChatAsyncTask extends AsyncTask<Void, Void, String>
	{
		private File file;

		public logChatAsyncTask(File file)
		{
			this.file = file;
		}

		@Override
		protected String doInBackground(Void... voids)
		{
			StringBuilder content = new StringBuilder();
			try
			{
				if (file.exists())
				{
					try
					{
						InputStream is = new FileInputStream(file);
						BufferedReader reader = new BufferedReader(new InputStreamReader(is));
						String line = "";
						while ((line = reader.readLine()) != null)
						{
							content.append(line);
							content.append("\n");
							if (content.toString().length() > 100)
							{
								break;
							}
						}
						reader.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return content.toString();
		}

		@Override
		protected void onPostExecute(String event)
		{
			if (event.length() > 100)
			{
				event = event.substring(0,100);
			}
			Debugger.logE(TAG,"Length::"+event.length() + "Event:: " + event);
			AnalyticsUtils.getInstance().trackExportChat(event);
		}
	}

	/**
	 * Chooses the chat id for the import, starting from the largest id in the database. The first
	 * line whose name differs from user_name, taken from the file name, gives the other party; if
	 * checkUsername finds rows for that pair, the chat id of the first row is reused, otherwise a
	 * new id is made. With the largest id 7 and no match, the result is 8. A missing file or a
	 * read error before the lookup leaves the largest id unchanged.
	 */
	private class getChatIdAsyncTask extends AsyncTask<Void, Void, Integer>
	{
		private File file;

		public getChatIdAsyncTask(File file)
		{
			this.file = file;
		}

		@Override
		protected Integer doInBackground(Void... voids)
		{
			int chatId = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getChatIdMax();
			if (file.exists())
			{
				BufferedReader reader = null;
				try
				{
					String fileName = file.getName();
					InputStream is = new FileInputStream(file);
					reader = new BufferedReader(new InputStreamReader(is));
					String line = "";
					String sender = "";
					String user_name = Utility.getUserName(fileName);
					while ((line = reader.readLine()) != null)
					{
						Log.e(TAG, line);
						String name = Utility.getName(line, mActivity);
						// If no line names anyone but user_name, sender stays empty and the lookup
						// runs with an empty name.
						if (!TextUtils.isEmpty(name) && !user_name.equals(name))
						{
							sender = name;
							break;
						}
					}
					List<ChatTabel> list = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().checkUsername(sender, user_name);
					if (list.size() > 0)
					{
						chatId = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getChatIdById(list.get(0).getId());
					}
					else
					{
						chatId = chatId + 1;
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				finally
				{
					if (reader != null)
					{
						try
						{
							reader.close();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			return chatId;
		}

		@Override
		protected void onPostExecute(Integer chatId)
		{
			Debugger.logE(TAG, "chatId::" + chatId);
			// The import starts only here, after the chat id is known, and reads the same file
			// again.
			new readDataAsyncTask(file, chatId).execute();
		}
	}

	/**
	 * Parses the export into ChatTabel rows for one chat id. A message is held in dateTime, sender
	 * and message until the next header or block/unblock line arrives, and is then turned into a
	 * row; the last one is turned into a row after the loop. isUser marks a held block/unblock
	 * line, which has no sender, and isFail records any exception for onPostExecute.
	 */
	private class readDataAsyncTask extends AsyncTask<Void, Void, Integer>
	{
		private boolean isFail = false;
		private File file;
		private int chatId;
		private boolean isUser;

		public readDataAsyncTask(File file, int chatId)
		{
			this.file = file;
			this.chatId = chatId;
		}

		@Override
		protected Integer doInBackground(Void... voids)
		{
			try
			{
				// Rows are collected here and inserted with a single call at the end.
				ArrayList<ChatTabel> list = new ArrayList<>();
				if (file.exists())
				{
					try
					{
						String fileName = file.getName();
						InputStream is = new FileInputStream(file);
						BufferedReader reader = new BufferedReader(new InputStreamReader(is));
						String line = "";
						String dateTime = "";
						String sender = "";
						String message = "";
						String user_name = Utility.getUserName(fileName);
						while ((line = reader.readLine()) != null)
						{
							// Encryption notices and lines flagged as media not attached are
							// dropped entirely, neither starting a message nor joining the held
							// text.
							if (!Utility.checkMessageEncryption(line) && !Utility.checkMediaNotAttached(line))
							{
								// A record is written only when the next header or block line
								// arrives, from the date, sender and text buffered for the previous
								// message; the non-empty dateTime test keeps the first header from
								// writing an empty record.
								if (!TextUtils.isEmpty(Utility.getDateTime(line, mActivity)) && !TextUtils.isEmpty(dateTime) && (!TextUtils.isEmpty(Utility.getName(line, mActivity)) || Utility.checkBlockUnBlockMessage(line)))
								{
									// The held date text is parsed with the device's localized
									// date pattern into milliseconds, which the
									// newer-than-last-row test below compares.
									SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateFormat(getApplicationContext());
									String pattern = dateFormat.toLocalizedPattern();
									long milliSeconds = DateTimeUtils.getInstance().getMillisecondFromDate(getApplicationContext(), dateTime, DateTimeUtils.getInstance().formatDateTime(dateTime, pattern));
									ChatTabel chatTabel = new ChatTabel();
									chatTabel.setChatId(chatId);
									chatTabel.setCreationDate(milliSeconds);
									chatTabel.setMessage(message);
									// A row from user_name, not from a block line, gets only the
									// user set; any other row also gets both owner setters, and
									// its sender becomes the saved username if none is stored yet.
									if (sender.equals(user_name) && !isUser)
									{
										chatTabel.setUser(user_name);
									}
									else
									{
										if (TextUtils.isEmpty(PreferenceUtils.getInstance().getUsername()))
										{
											PreferenceUtils.getInstance().setUsername(sender);
										}
										chatTabel.setUser(user_name);
										chatTabel.setOwner(sender);
										chatTabel.setOwner(true);
									}
									// When the chat already has rows, only messages strictly newer
									// than the latest stored one are kept, so sharing the same
									// export again adds only new messages. With the last stored at
									// 1000 ms, a message at 900 or 1000 is dropped and one at 1100
									// is kept.
									List<ChatTabel> lastRecord = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getLastRecord(chatId);
									if (lastRecord.size() > 0)
									{
										if (milliSeconds > lastRecord.get(0).getCreationDate())
										{
											// An attachment is first looked up by the base name
											// that Utility.getMediaType gives; failing that, every
											// key contained in the message is tried and the last
											// match in map order wins. It is stored, copied by
											// storeFile under the chat id, only if the message
											// also contains the file's full name.
											if (Utility.checkMediaContain(message))
											{
												String baseName = FilenameUtils.getBaseName(Utility.getMediaType(message));
												File file = list_file.get(baseName);
												if (file == null)
												{
													for (Map.Entry<String, File> entry : list_file.entrySet())
													{
														if (message.contains(entry.getKey()))
														{
															file = entry.getValue();
														}
													}
												}
												if (file != null && message.contains(file.getName()))
												{
													String mimeType = FileUtils.getInstance().getMimeType(mActivity, file.getPath());
													chatTabel.setMedia(FileUtils.getInstance().storeFile(mActivity, file, String.valueOf(chatId)).toString());
													chatTabel.setMediaType(mimeType);
												}
											}
											list.add(chatTabel);
										}
									}
									else
									{
										if (Utility.checkMediaContain(message))
										{
											String baseName = FilenameUtils.getBaseName(Utility.getMediaType(message));
											File file = list_file.get(baseName);
											if (file == null)
											{
												for (Map.Entry<String, File> entry : list_file.entrySet())
												{
													if (message.contains(entry.getKey()))
													{
														file = entry.getValue();
													}
												}
											}
											if (file != null && message.contains(file.getName()))
											{
												String mimeType = FileUtils.getInstance().getMimeType(mActivity, file.getPath());
												chatTabel.setMedia(FileUtils.getInstance().storeFile(mActivity, file, String.valueOf(chatId)).toString());
												chatTabel.setMediaType(mimeType);
											}
										}
										list.add(chatTabel);
									}
								}
								// A dated block/unblock line starts a new held message with no
								// sender.
								if (!TextUtils.isEmpty(Utility.getDateTime(line, mActivity)) && Utility.checkBlockUnBlockMessage(line))
								{
									dateTime = Utility.getDateTime(line, mActivity);
									isUser = true;
									sender = "";
									message = Utility.getMessage(line);
								}
								else if (!Utility.checkMessageEncryption(line))
								{
									// A line with both a date and a name starts a new held
									// message; any other line continues the held text after a
									// newline.
									if (!TextUtils.isEmpty(Utility.getDateTime(line, mActivity)) && !TextUtils.isEmpty(Utility.getName(line, mActivity)))
									{
										isUser = false;
										dateTime = Utility.getDateTime(line, mActivity);
										sender = Utility.getName(line, mActivity);
										message = Utility.getMessage(line);
									}
									else
									{
										message = message + "\n" + line;
									}
								}
							}
						}
						// Flushes the last held message, which no later header would write; it
						// needs a date, a sender or block line, and non-empty text, and goes
						// through the same newer-than-last and media checks.
						if (!TextUtils.isEmpty(dateTime) && (!TextUtils.isEmpty(sender) || isUser) && !TextUtils.isEmpty(message))
						{
							SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateFormat(getApplicationContext());
							String pattern = dateFormat.toLocalizedPattern();
							long milliSeconds = DateTimeUtils.getInstance().getMillisecondFromDate(getApplicationContext(), dateTime, DateTimeUtils.getInstance().formatDateTime(dateTime, pattern));
							ChatTabel chatTabel = new ChatTabel();
							chatTabel.setChatId(chatId);
							chatTabel.setCreationDate(milliSeconds);
							chatTabel.setMessage(message);
							if (sender.equals(user_name) && !isUser)
							{
								chatTabel.setUser(user_name);
							}
							else
							{
								if (TextUtils.isEmpty(PreferenceUtils.getInstance().getUsername()))
								{
									PreferenceUtils.getInstance().setUsername(sender);
								}
								chatTabel.setUser(user_name);
								chatTabel.setOwner(sender);
								chatTabel.setOwner(true);
							}
							List<ChatTabel> lastRecord = DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().getLastRecord(chatId);
							if (lastRecord.size() > 0)
							{
								if (milliSeconds > lastRecord.get(0).getCreationDate())
								{
									if (Utility.checkMediaContain(message))
									{
										String baseName = FilenameUtils.getBaseName(Utility.getMediaType(message));
										File file = list_file.get(baseName);
										if (file == null)
										{
											for (Map.Entry<String, File> entry : list_file.entrySet())
											{
												if (message.contains(entry.getKey()))
												{
													file = entry.getValue();
												}
											}
										}
										if (file != null && message.contains(file.getName()))
										{
											String mimeType = FileUtils.getInstance().getMimeType(mActivity, file.getPath());
											chatTabel.setMedia(FileUtils.getInstance().storeFile(mActivity, file, String.valueOf(chatId)).toString());
											chatTabel.setMediaType(mimeType);
										}
									}
									list.add(chatTabel);
								}
							}
							else
							{
								if (Utility.checkMediaContain(message))
								{
									String baseName = FilenameUtils.getBaseName(Utility.getMediaType(message));
									File file = list_file.get(baseName);
									if (file == null)
									{
										for (Map.Entry<String, File> entry : list_file.entrySet())
										{
											if (message.contains(entry.getKey()))
											{
												file = entry.getValue();
											}
										}
									}
									if (file != null && message.contains(file.getName()))
									{
										String mimeType = FileUtils.getInstance().getMimeType(mActivity, file.getPath());
										chatTabel.setMedia(FileUtils.getInstance().storeFile(mActivity, file, String.valueOf(chatId)).toString());
										chatTabel.setMediaType(mimeType);
									}
								}
								list.add(chatTabel);
							}
						}

						// An export with no new messages inserts nothing yet still counts as
						// success.
						if (list.size() > 0)
						{
							DatabaseClient.getInstance(mActivity).getAppDatabase().daoChatAccess().insertRecord(list);
						}
						reader.close();
					}
					catch (Exception e)
					{
						// An exception here sets isFail and skips the insert, so no row from this
						// file is written.
						e.printStackTrace();
						isFail = true;
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				isFail = true;
			}
			return chatId;
		}

		@Override
		protected void onPostExecute(Integer chatId)
		{
			// On failure the user can send the shared chat file by email or return to
			// MainActivity; on success the sync time is saved, progress hidden, and MainActivity
			// opened with the EXTRA_SHOW_RATING key present and an empty value.
			if (isFail)
			{
				hideProgress();
				DialogUtils.getInstance().showCustomYesNoAlertDialog(mActivity, false, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_failed_to_export), getResources().getString(R.string.send_mail), getResources().getString(R.string.cancel), new DialogUtils.OnDialogOkCancelButtonClickListener()
				{
					@Override
					public void onOkButtonClick()
					{
						// The subject is built from the shared file's display name, and the chat
						// stream in uri_text is the attachment.
						IntentUtils.getInstance().sendEmailFile(mActivity, "support@chatapp.example", "Android - " + FileUtils.getInstance().getFileName(mActivity, uri_text), uri_text);
					}

					@Override
					public void onCancelButtonClick()
					{
						IntentUtils.getInstance().navigateToNextActivity(mActivity, null, MainActivity.class, new Bundle(), null);
						finish();
					}
				});
			}
			else
			{
				// Saved with the yyyyMMddHHmmss format label from DateTimeUtils as the time of
				// this import.
				PreferenceUtils.getInstance().setLastSync(DateTimeUtils.getInstance().formatDateTime(new Date(),
						DateTimeUtils.DateFormats.yyyyMMddHHmmss.getLabel()));
				hideProgress();
				Bundle bundle = new Bundle();
				bundle.putString(BundleConstant.EXTRA_SHOW_RATING, "");
				IntentUtils.getInstance().navigateToNextActivity(mActivity, null, MainActivity.class, bundle, null);
				finish();
			}
		}
	}
}
