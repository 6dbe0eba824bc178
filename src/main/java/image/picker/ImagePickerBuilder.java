/*
 * Collects a target directory, a base file name and a file type, then shows an ImagePickerFragment
 * that reads these three values from its arguments. show() throws ImagePickerException for an
 * empty path, an empty name or a null manager, before any transaction starts. The picker fragment
 * is added without a view.
 */
package image.picker;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.customimagepicker.exceptions.ImagePickerException;

public class ImagePickerBuilder {


    public String filePath;
    public FileType fileType;
    public String fileName;
    public FragmentManager fragmentManager;

    public ImagePickerBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The PDF default makes the picker offer a PDF entry unless the type is changed.
        this.fileType=FileType.PDF;
    }

    public void show() {

        if (TextUtils.isEmpty(filePath)) {
            // The value is appended with no separator, so a null path gives "Invalid Pathnull".
            throw new ImagePickerException("Invalid Path" + filePath);
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new ImagePickerException("Invalid File Name" + fileName);
        }

        if (fragmentManager == null)
            throw new ImagePickerException("FragmentManager can not be null");

        ImagePickerFragment fragment = new ImagePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putString("filePath", filePath);
        bundle.putSerializable("fileType", fileType);
        fragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is added without a container and tagged with its class name. commit
        // schedules the add rather than running it at once.
        ft.add(fragment, ImagePickerFragment.class.getName());
        ft.commit();
    }

}
