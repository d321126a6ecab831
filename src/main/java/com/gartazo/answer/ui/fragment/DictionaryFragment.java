/*
 * Dictionary search screen. It wraps BaseFragment's inflation so it can attach a click handler to
 * the search button. A press trims the word field. If the result is empty, only a toast is shown.
 * Otherwise PhraseActivity starts with the word under the key "phrase".
 */
package com.gartazo.answer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.activity.PhraseActivity;
import com.gartazo.answer.ui.base.BaseFragment;

/**
 * 汉字词典: a word field and a search button. A blank field only shows a hint; otherwise
 * PhraseActivity opens with the trimmed word as "phrase".
 */
public class DictionaryFragment extends BaseFragment {
    private EditText mEtWord;

    @Override
    protected int getContentId() {
        return R.layout.fragment_dictionary;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass has already inflated and bound the layout and run the hooks, so the
        // returned view is complete here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mEtWord = view.findViewById(R.id.et_word);
        view.findViewById(R.id.btn_search).setOnClickListener(v -> search());
        return view;
    }

    private void search() {
        // Trimming means input made only of spaces counts as empty, and a word with spaces around
        // it is sent without them.
        String word = mEtWord.getText().toString().trim();
        // Example: input of two spaces trims to an empty string, so the toast asking for an idiom
        // appears and no activity starts.
        if (TextUtils.isEmpty(word)) {
            Toast.makeText(getContext(), "请输入要查询的成语", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), PhraseActivity.class);
        intent.putExtra("phrase", word);
        startActivity(intent);
    }
}
