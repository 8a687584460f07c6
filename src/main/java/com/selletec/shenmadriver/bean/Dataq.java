/*
 * Public-field holder for a nested result: an int status, a message and one DataBean. That
 * DataBean carries _id and buser_id strings, a question_count, a sequence number and four nested
 * parts: a DetailBean, a NextBean, a PrevBean and a StatisticBean. There are no getters or
 * setters, so callers read and write every field directly. Most classes override toString to print
 * their fields, and the outer toString calls into data, so printing a Dataq walks down the tree.
 * DetailBean and OptionBean have no override, so those parts print in the default
 * class-name-and-hash form.
 */
package com.selletec.shenmadriver.bean;

import java.util.List;

public class Dataq {

    public DataBean data;
    public String msg;
    public int status;

    @Override
    public String toString() {
        // Builds the text by string concatenation, which turns a null data or msg into the word
        // null instead of throwing.
        return "Dataq{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }

    public static class DataBean {

        public String _id;
        public String buser_id;
        /**
         * DetailBean has no toString of its own, so in DataBean.toString this field appears as a
         * class name and hash code rather than its contents, including the QuestionBean it holds.
         */
        public DetailBean detail;
        public NextBean next;
        public PrevBean prev;
        /**
         * Both ints default to 0 when nothing assigns them, which cannot be told apart from a real
         * 0.
         */
        public int question_count;
        public int sequence;
        public StatisticBean statistic;

        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", buser_id='" + buser_id + '\'' +
                    ", detail=" + detail +
                    ", next=" + next +
                    ", prev=" + prev +
                    ", question_count=" + question_count +
                    ", sequence=" + sequence +
                    ", statistic=" + statistic +
                    '}';
        }

        public static class DetailBean {

            public int no;
            public String question_id;
            public QuestionBean question;
            public int score;
            public int standard_score;
            public int status;
            /**
             * List<?> leaves the element type open, so readers get plain Objects and must check or
             * cast each element; NextBean's answer and QuestionBean's tag_id below behave the same
             * way.
             */
            public List<?> answer;

            public static class QuestionBean {

                public String desc;
                public String desc_file_url;
                public String desc_file_id;
                public String key;
                public String key_file_url;
                public String key_file_id;
                public int category;
                public String category_value;
                public int type;
                public String type_value;
                public int difficulty;
                public String name;
                public int score;
                public int status;
                /**
                 * OptionBean overrides no toString, so QuestionBean.toString prints each option in
                 * the default class-name-and-hash form.
                 */
                public List<OptionBean> option;
                /**
                 * Typed as List<String>, unlike the List<?> fields, so elements can be read as
                 * strings without a cast.
                 */
                public List<String> correct_answer;
                public List<?> tag_id;

                @Override
                public String toString() {
                    return "QuestionBean{" +
                            "category=" + category +
                            ", category_value='" + category_value + '\'' +
                            ", desc='" + desc + '\'' +
                            ", desc_file_id='" + desc_file_id + '\'' +
                            ", desc_file_url='" + desc_file_url + '\'' +
                            ", difficulty=" + difficulty +
                            ", key='" + key + '\'' +
                            ", key_file_id='" + key_file_id + '\'' +
                            ", key_file_url='" + key_file_url + '\'' +
                            ", name='" + name + '\'' +
                            ", score=" + score +
                            ", status=" + status +
                            ", type=" + type +
                            ", type_value='" + type_value + '\'' +
                            ", correct_answer=" + correct_answer +
                            ", option=" + option +
                            ", tag_id=" + tag_id +
                            '}';
                }

                public static class OptionBean {

                    public String sn;
                    public String _id;
                    public String name;
                    /**
                     * A primitive boolean, so it reads false whenever it is not assigned.
                     */
                    public boolean whether_correct;

                }
            }

        }

        public static class NextBean {

            public String question_id;
            public String remark;
            public int score;
            public int standard_score;
            public int status;
            public List<?> answer;

            @Override
            public String toString() {
                return "NextBean{" +
                        "question_id='" + question_id + '\'' +
                        ", remark='" + remark + '\'' +
                        ", score=" + score +
                        ", standard_score=" + standard_score +
                        ", status=" + status +
                        ", answer=" + answer +
                        '}';
            }
        }

        public static class PrevBean {

            public String question_id;
            public int score;
            public int standard_score;
            public int status;
            public int time;
            /**
             * Unlike the List<?> answer in NextBean and DetailBean, this list is typed, so each
             * element is an AnswerBean holding one option_id string.
             */
            public List<AnswerBean> answer;

            @Override
            public String toString() {
                return "PrevBean{" +
                        "question_id='" + question_id + '\'' +
                        ", score=" + score +
                        ", standard_score=" + standard_score +
                        ", status=" + status +
                        ", time=" + time +
                        ", answer=" + answer +
                        '}';
            }

            public static class AnswerBean {

                public String option_id;

                @Override
                public String toString() {
                    return "AnswerBean{" +
                            "option_id='" + option_id + '\'' +
                            '}';
                }
            }
        }

        /**
         * Counts sit beside matching percent fields, and no code here keeps them consistent with
         * total_count or with each other; each holds whatever is assigned.
         */
        public static class StatisticBean {

            public int answered_count;
            public String content;
            public int discontinue_count;
            /**
             * The percent fields are ints, so a share such as 1 of 3 can only be held as a whole
             * number like 33, with no fraction kept.
             */
            public int discontinue_percent;
            public int incorrect_count;
            public int incorrect_percent;
            public int overtime_count;
            public int overtime_percent;
            public int partly_correct_count;
            public int partly_correct_percent;
            public int perfectly_correct_count;
            public int perfectly_correct_percent;
            public int total_count;
            public int unanswered_count;
            public int unanswered_percent;

            @Override
            public String toString() {
                return "StatisticBean{" +
                        "answered_count=" + answered_count +
                        ", content='" + content + '\'' +
                        ", discontinue_count=" + discontinue_count +
                        ", discontinue_percent=" + discontinue_percent +
                        ", incorrect_count=" + incorrect_count +
                        ", incorrect_percent=" + incorrect_percent +
                        ", overtime_count=" + overtime_count +
                        ", overtime_percent=" + overtime_percent +
                        ", partly_correct_count=" + partly_correct_count +
                        ", partly_correct_percent=" + partly_correct_percent +
                        ", perfectly_correct_count=" + perfectly_correct_count +
                        ", perfectly_correct_percent=" + perfectly_correct_percent +
                        ", total_count=" + total_count +
                        ", unanswered_count=" + unanswered_count +
                        ", unanswered_percent=" + unanswered_percent +
                        '}';
            }
        }

    }
}
