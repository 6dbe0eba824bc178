package image.picker;

import android.os.Bundle;
import android.text.TextUtils;

import b.n.a.i_2;
import b.n.a.r;

import com.dorrimex.customimagepicker.exceptions.ImagePickerException;

public class ImagePickerBuilder {


    public String filePath;
    public FileType fileType;
    public String fileName;
    public i_2 fragmentManager;

    public ImagePickerBuilder(i_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The file type defaults to PDF, so the PDF picker option appears unless fileType is
        // changed.
        this.fileType=FileType.PDF;
    }

    public void show() {

        // The path and name are checked before anything is built; an empty or null value throws
        // ImagePickerException.
        if (TextUtils.isEmpty(filePath)) {
            throw new ImagePickerException(d.c.a.a.a_2.g("Invalid Path", filePath));
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new ImagePickerException(d.c.a.a.a_2.g("Invalid File Name", fileName));
        }

        if (fragmentManager == null)
            throw new ImagePickerException("FragmentManager can not be null");

        ImagePickerFragment fragment = new ImagePickerFragment();
        Bundle bundle = new Bundle();
        // These bundle keys must match the ones read in ImagePickerFragment.onCreate.
        bundle.putString("fileName", fileName);
        bundle.putString("filePath", filePath);
        bundle.putSerializable("fileType", fileType);
        fragment.setArguments(bundle);
        r ft = fragmentManager.b();
        // The fragment is added with a tag, so it can be looked up later by its class name.
        ft.g(0, fragment, ImagePickerFragment.class.getName(), 1);
        ft.e();
    }

}
