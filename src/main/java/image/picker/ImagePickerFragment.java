/*
 * Runs one image or document pick, from the permission request to the result. On first creation it
 * requests storage and camera permissions. Once all three are granted, it creates the output
 * directory and opens a chooser with a gallery pick, a camera capture and, for the PDF type, a
 * file picker, all pointed at outputFile. onActivityResult resolves the returned URI to a path,
 * copies that file into outputFile and calls processCapturedImage. That method downsamples,
 * rotates and rewrites the image as JPEG on a worker thread, then calls back on the UI thread. A
 * picked document is copied to a .pdf and reported directly.
 */
package image.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;

import com.dorrimex.customimagepicker.filePicker.FilePickerActivity;
import com.dorrimex.elvadex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerFragment extends Fragment {

    /**
     * The single target shared by the camera capture, copied picks and the JPEG rewrite. It is set
     * in onCreate and rebuilt in onRequestPermissionsResult once the directory exists.
     */
    public File outputFile;
    /**
     * Set in onAttach, either from the parent fragment or from the host context.
     */
    public ImagePickerCallback callback;
    /**
     * fileName carries the .jpg suffix added in onCreate; filePath is the target directory.
     */
    public String fileName, filePath;
    public FileType fileType;

    /**
     * onRequestPermissionsResult matches request code 200 and reads its grant results by position,
     * so the order of this array must stay in step with it.
     */
    public final void requestStoragePermissions() {
        String[] arr;
        arr = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        requestPermissions(arr, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 100 is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    Context context = getContext();
                    // Document URIs exist only from KitKat on, so older versions go straight to
                    // the scheme checks.
                    boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
                    String imagePath = null;
                    if (needToCheckUri && DocumentsContract.isDocumentUri(context, selectedImage)) {
                        if ("com.android.externalstorage.documents".equals(selectedImage.getAuthority())) {
                            // External storage ids look like "primary:DCIM/a.jpg". The first part
                            // names the volume and the second the relative path, giving <external
                            // storage>/DCIM/a.jpg. Ids on other volumes leave imagePath null,
                            // which sends the pick to the stream copy below.
                            String[] split = DocumentsContract.getDocumentId(selectedImage).split(":");
                            if ("primary".equalsIgnoreCase(split[0])) {
                                imagePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(selectedImage.getAuthority())) {
                            // The download id is parsed as a number and appended to the public
                            // downloads URI, whose _data column is then read. For example, id 15
                            // queries that URI with /15 appended.
                            imagePath = FileUtils.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(selectedImage))), null, null);
                        } else if ("com.android.providers.media.documents".equals(selectedImage.getAuthority())) {
                            String[] mediaSplit = DocumentsContract.getDocumentId(selectedImage).split(":");
                            String mediaType = mediaSplit[0];
                            // The id's prefix picks the media collection: "image:42" queries the
                            // images collection for _id 42. A prefix other than image, video or
                            // audio gives a null collection URI.
                            Uri contentUri = "image".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                            imagePath = FileUtils.getDataColumn(context, contentUri, "_id=?", new String[]{mediaSplit[1]});
                        }
                    } else if ("content".equalsIgnoreCase(selectedImage.getScheme())) {
                        if ("com.google.android.apps.photos.content".equals(selectedImage.getAuthority())) {
                            // URIs from this photos authority carry the path as their last
                            // segment.
                            imagePath = selectedImage.getLastPathSegment();
                        } else {
                            // Other content URIs are asked for their _data column. A null answer
                            // leads to the stream copy below.
                            imagePath = FileUtils.getDataColumn(context, selectedImage, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(selectedImage.getScheme())) {
                        // File URIs already hold a usable path.
                        imagePath = selectedImage.getPath();
                    }
                    if (TextUtils.isEmpty(imagePath)) {
                        // no direct path: copy the content into the output file
                        String copiedPath = null;
                        // With no authority, nothing can be opened, so copiedPath stays null.
                        // imagePath then becomes null, the copy step below is skipped, and
                        // processCapturedImage works on the current outputFile.
                        if (selectedImage.getAuthority() != null) {
                            InputStream is = null;
                            try {
                                is = getActivity().getContentResolver().openInputStream(selectedImage);
                                // saveStreamToFile writes into outputFile itself, so the equality
                                // check below skips the copy.
                                File selectedFile = saveStreamToFile(is);
                                copiedPath = selectedFile.getPath();
                            } catch (IOException e) {
                                // nothing was copied, so outputFile may still hold an earlier pick
                                Toast.makeText(getContext(), getString(R.string.capture_image_again), Toast.LENGTH_SHORT).show();
                                return;
                            } finally {
                                // The input stream is opened here, so it is closed here;
                                // saveStreamToFile closes only its own output.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                            }
                        }
                        imagePath = copiedPath;
                    }
                    // A path equal to outputFile is already in place. Copying a file onto itself
                    // would truncate it as the output stream opens, before anything is read.
                    if (!outputFile.getAbsolutePath().equals(imagePath) && imagePath != null) {
                        try {
                            copyFile(new File(imagePath), outputFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // outputFile may still hold an earlier pick, so it is not reported
                            Toast.makeText(getContext(), getString(R.string.capture_image_again), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reached once outputFile holds the pick, or with a null path that left
                    // outputFile untouched.
                    processCapturedImage();
                } else {
                    // A result with no data URI is expected from the file picker, which returns
                    // the chosen document's path in the docPath extra.
                    String documentPath = data.getStringExtra("docPath");
                    if (!TextUtils.isEmpty(documentPath)) {
                        try {
                            File selectedDocument = new File(documentPath);
                            // fileName already ends in .jpg, so the text before its first dot
                            // becomes the name. "scan.jpg" gives scan.pdf and "a.b.jpg" gives
                            // a.pdf, both in the filePath directory.
                            File destinationFile = new File(filePath, fileName.split("\\.")[0] + ".pdf");
                            copyFile(selectedDocument, destinationFile);
                            // Documents skip image processing and are reported at once with
                            // isDocument true. A failed copy is only logged, so no callback fires.
                            callback.onImageReady(destinationFile.getAbsolutePath(), true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no document path either, the result is handled like a capture into
                        // outputFile.
                        processCapturedImage();
                    }
                }
            } else {
                // There is no result intent. The chooser's intents were given outputFile as
                // EXTRA_OUTPUT, so whatever was written there is processed.
                processCapturedImage();
            }
        } else if (requestCode == 300) {
            // A result for request 300 restarts the permission request.
            requestStoragePermissions();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested picker reports to its parent fragment, otherwise to the host context. Whichever
        // it is must implement ImagePickerCallback, or attaching fails with a ClassCastException
        // naming the context.
        try {
            if (getParentFragment() != null) {
                this.callback = (ImagePickerCallback) getParentFragment();
            } else {
                this.callback = (ImagePickerCallback) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + ImagePickerCallback.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fileName = getArguments().getString("fileName");
        // The suffix is added here, so a builder name "photo" becomes photo.jpg. A missing
        // argument becomes null.jpg.
        this.fileName = new StringBuilder().append(this.fileName).append(".jpg").toString();
        this.filePath = getArguments().getString("filePath");
        this.outputFile = new File(this.filePath, this.fileName);
        this.fileType = (FileType) getArguments().getSerializable("fileType");
        // Permissions are requested only on first creation, so recreating the fragment from saved
        // state does not prompt again.
        if (bundle == null) {
            requestStoragePermissions();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (200 != requestCode) {
            return;
        }
        // All three permissions must be granted. The indexes assume the
        // three-element order used in requestStoragePermissions.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            ArrayList intents = new ArrayList();
            File file = new File(filePath);
            // The directory is created if it is missing. If it neither exists nor can be made, a
            // storage-full message is shown and no chooser opens.
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(getContext(), getString(R.string.storage_full), Toast.LENGTH_SHORT).show();
                return;
            }
            // Rebuilt inside the directory that now exists; this is the same path that onCreate
            // set.
            this.outputFile = new File(file, fileName);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The gallery intent asks for a crop and, like the camera intent, to write into
            // outputFile, so both results land where processCapturedImage reads.
            intent.putExtra("crop", "true");
            String outputKey = MediaStore.EXTRA_OUTPUT;
            intent.putExtra(outputKey, Uri.fromFile(this.outputFile));
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(outputKey, Uri.fromFile(this.outputFile));
            Intent filePickerIntent = new Intent(getContext(), FilePickerActivity.class);
            // The file picker gets a 2 MB limit and the file type. It is wrapped as a labeled PDF
            // entry only for the PDF type, and only then added, so the list never receives a null.
            filePickerIntent.putExtra("maxFileSizeInMB", 2.0F);
            filePickerIntent.putExtra("fileType", this.fileType);
            LabeledIntent labeledIntent = null;
            if (this.fileType == FileType.PDF) {
                labeledIntent = new LabeledIntent(filePickerIntent, "com.dorrimex.customimagepicker", R.string.pdf, R.drawable.ic_pdf_colored);
            }
            intents.add(intent);
            intents.add(captureIntent);
            if (this.fileType == FileType.PDF) {
                intents.add(labeledIntent);
            }
            // The gallery intent becomes the chooser's main target, and the remaining camera and
            // optional PDF entries are offered as initial intents. Request code 100 routes the
            // outcome to onActivityResult.
            Intent createChooser = Intent.createChooser((Intent) intents.remove(0), getString(R.string.pick_image));
            createChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intents.toArray(new Parcelable[0]));
            startActivityForResult(createChooser, 100);
            return;
        }
        // Any denial, or an empty result array, shows a dialog that cannot be cancelled. Its grant
        // button is handled by GrantPermissionListener and its no button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.permission_denied_title);
        builder.setMessage(R.string.permission_denied_message);
        builder.setPositiveButton(R.string.grant, new GrantPermissionListener(this));
        builder.setNegativeButton(R.string.no, new DismissClickListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Does nothing when outputFile is null. The decode, resize and rewrite run on a new thread.
     * The outcome is posted back to the UI thread as either the callback or a retry message.
     */
    public final void processCapturedImage() {
        if (this.outputFile != null) {
            new Thread(new Runnable() {
                public void run() {
                    boolean saved;
                    String absolutePath = ImagePickerFragment.this.outputFile.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This is a bounds-only decode: no pixels are loaded, only outWidth and
                    // outHeight. Those are not positive when the file is missing or is not an
                    // image, and that case reports failure.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
                    int actualHeight = options.outHeight;
                    int actualWidth = options.outWidth;
                    if (actualHeight <= 0 || actualWidth <= 0) {
                        saved = false;
                    } else {
                        // The target box is 612 wide by 816 high, a 3:4 shape. Images that already
                        // fit inside it keep their own size.
                        int maxHeight = 816;
                        int maxWidth = 612;
                        int sampleSize = 1;
                        if (((float) actualHeight) > 816.0f || ((float) actualWidth) > 612.0f) {
                            // whole-number ratio (integer division)
                            float ratio = actualWidth / actualHeight;
                            // Because the ratio is a whole number, any image narrower than it is
                            // tall gives 0 and has its height capped at 816: 3000x4000 gives a
                            // 612x816 box and 1000x2000 gives 408x816. Any other image gives at
                            // least 1 and has its width capped at 612: 4000x3000 gives 612x459.
                            if (ratio < 0.75f) {
                                maxWidth = (int) (816.0f / ((float) actualHeight) * actualWidth);
                                maxHeight = 816;
                            } else if (ratio > 0.75f) {
                                maxHeight = (int) (612.0f / actualWidth * ((float) actualHeight));
                                maxWidth = 612;
                            } else {
                                maxHeight = 816;
                                maxWidth = 612;
                            }
                        } else {
                            maxWidth = actualWidth;
                            maxHeight = actualHeight;
                        }
                        if (actualHeight > maxHeight || actualWidth > maxWidth) {
                            // The sample size is the smaller of the two rounded ratios of actual
                            // size to box size. For 3000x4000 into 612x816, both ratios round 4.90
                            // up to 5, so the size is 5.
                            int heightRatio = Math.round(((float) actualHeight) / ((float) maxHeight));
                            int widthRatio = Math.round(((float) actualWidth) / ((float) maxWidth));
                            if (heightRatio >= widthRatio) {
                                heightRatio = widthRatio;
                            }
                            sampleSize = heightRatio;
                        }
                        float totalPixels = (float) (actualWidth * actualHeight);
                        // The sample size then grows until the decoded pixel count is at most
                        // twice the box area. For 3000x4000 at size 5, 12,000,000/25 = 480,000 is
                        // already under 998,784, so it stays 5.
                        while (totalPixels / ((float) (sampleSize * sampleSize)) > ((float) ((maxWidth * maxHeight) * 2))) {
                            sampleSize++;
                        }
                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                        options.inDither = false;
                        options.inTempStorage = new byte[16384];
                        try {
                            bitmap = BitmapFactory.decodeFile(absolutePath, options);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        Bitmap scaledBitmap = null;
                        try {
                            // The output bitmap is exactly the size of the box, and the decoded
                            // image is scaled onto it.
                            scaledBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        // The scale factors map the decoded size onto the box around its center,
                        // and drawing the bitmap centered on that point fills the box. For
                        // example, a 600x800 decode scales by 1.02 in both directions into
                        // 612x816.
                        float scaleX = ((float) maxWidth) / ((float) options.outWidth);
                        float scaleY = ((float) maxHeight) / ((float) options.outHeight);
                        float centerX = ((float) maxWidth) / 2.0f;
                        float centerY = ((float) maxHeight) / 2.0f;
                        Matrix matrix = new Matrix();
                        matrix.setScale(scaleX, scaleY, centerX, centerY);
                        Canvas canvas = new Canvas(scaledBitmap);
                        canvas.setMatrix(matrix);
                        canvas.drawBitmap(bitmap, centerX - ((float) (bitmap.getWidth() / 2)), centerY - ((float) (bitmap.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
                        // EXIF is read from the file before the JPEG rewrite below overwrites the
                        // same path. Unlisted orientations keep an identity matrix.
                        try {
                            // The EXIF rotations map to rotations of 90, 180 and 270
                            // degrees. When EXIF cannot be read, the bitmap is kept unrotated.
                            int attributeInt = new ExifInterface(absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            Matrix rotation = new Matrix();
                            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                                rotation.postRotate(90.0f);
                            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                                rotation.postRotate(180.0f);
                            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                rotation.postRotate(270.0f);
                            }
                            // Rotations of 90 and 270 degrees swap width and height, so 612x816
                            // becomes 816x612.
                            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotation, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The result overwrites outputFile at quality 80. Only a failure to
                            // open the file marks the save as failed.
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(absolutePath));
                            saved = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            saved = false;
                        }
                    }
                    // Success calls back with isDocument false and failure shows the retry
                    // message, both on the UI thread.
                    if (saved) {
                        final String path = ImagePickerFragment.this.outputFile.getAbsolutePath();
                        ImagePickerFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                ImagePickerFragment.this.callback.onImageReady(path, false);
                            }
                        });
                    } else {
                        ImagePickerFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(ImagePickerFragment.this.getContext(), ImagePickerFragment.this.getString(R.string.capture_image_again), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Copies src into dst with a 1 KB buffer until read returns no bytes. dst is created or
     * truncated when its stream opens, so src and dst must differ.
     */
    public void copyFile(File src, File dst) throws IOException {
        InputStream inStream = new FileInputStream(src);
        OutputStream outStream = new FileOutputStream(dst);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inStream.read(buffer);
            if (read <= 0) {
                break;
            }
            outStream.write(buffer, 0, read);
        }
        inStream.close();
        outStream.close();
    }

    /**
     * Writes the whole stream into outputFile, replacing its contents, using an 8 KB buffer, and
     * returns that file. A null stream writes nothing and returns null. The caller keeps and
     * closes the input stream.
     */
    public final File saveStreamToFile(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }
        byte[] bytes = new byte[8192];
        OutputStream os = new FileOutputStream(this.outputFile);
        while (true) {
            int read = is.read(bytes);
            if (read == -1) {
                break;
            }
            os.write(bytes, 0, read);
        }
        // The output is flushed before closing; an error on close is only logged and the file is
        // still returned.
        os.flush();
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.outputFile;
    }
}
